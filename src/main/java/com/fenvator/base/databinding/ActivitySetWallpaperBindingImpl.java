/*
 * Concrete binding for activity_set_wallpaper that maps the inflated views into slots and pushes
 * the click listener onto the button. Setting the listener or invalidating sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits under the
 * lock, applies the listener when the listener bit or the invalidate bit is set, then runs the
 * title bar's bindings. Change signals from the included binding arrive through onFieldChange and
 * set their own bit.
 */
package com.fenvator.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chddpt.flztx.R;

public class ActivitySetWallpaperBindingImpl extends ActivitySetWallpaperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 4 slots. Slot 0 is the root ConstraintLayout, which holds the title_top
        // include in slot 2. sViewsWithIds puts the image view in slot 3, and the tagged button
        // fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"title_top"},
            new int[] {2},
            new int[] {R.layout.title_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_set_wallpaper, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySetWallpaperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySetWallpaperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (com.fenvator.base.databinding.TitleTopBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the tag that mapBindings used to find the button, so the view's tag is free
        // again.
        this.btSetWallpaper.setTag(null);
        // Registers the include as a child binding so that its change signals reach onFieldChange.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a complete first bind, replacing the field initializer's all-ones value with the
        // invalidate bit alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 by itself already makes executeBindings
                // reapply the listener.
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if any bit of this binding is still set, or if the included binding still
        // has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled. Any other id returns false, so the caller can tell the
        // value was ignored.
        if (1 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding, matching the count of 1 given to the parent
        // constructor. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.fenvator.base.databinding.TitleTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.fenvator.base.databinding.TitleTopBinding include, int fieldId) {
        // Only field id 0 from the include sets bit 0x1 and reports a change; other field ids
        // leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 1, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step, so a change made during binding sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // 0x6 is the listener bit 0x2 plus the invalidate bit 0x4. After setOnClickListener the
        // flags are 0x2, and 0x2 & 0x6 = 0x2, so the button gets the listener. An include-only
        // change (0x1) gives 0 and skips it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btSetWallpaper.setOnClickListener(onClickListener);
        }
        // The included binding runs its own pending bindings whatever bits were set here.
        executeBindingsOn(include);
    }
    /**
     * Starts as all ones, so the binding counts as pending until invalidateAll in the constructor
     * narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
