/*
 * Concrete binding for activity_tool_clock. It locates the root layout, two included tool body
 * bindings and a widget view, then keeps the two included bindings in step with this one.
 * invalidateAll, setLifecycleOwner, hasPendingBindings and executeBindings each forward to
 * include4 and then include6. Change signals from those two set bits 0x1 and 0x2 in mDirtyFlags.
 * The click listener is only stored; executeBindings does nothing beyond running the two includes.
 */
package com.fenvator.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chddpt.flztx.R;

public class ActivityToolClockBindingImpl extends ActivityToolClockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 4 slots. Slot 0 is the root ConstraintLayout, which holds include_tool_body in
        // slot 2 and include_tool_body_bottom in slot 3. sViewsWithIds places the view with id
        // include3 in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_tool_body", "include_tool_body_bottom"},
            new int[] {2, 3},
            new int[] {R.layout.include_tool_body, R.layout.include_tool_body_bottom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include3, 1);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityToolClockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityToolClockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds a plain view, which WidgetClockBinding.bind wraps; include3 is null if that
        // slot came back empty. Slots 2 and 3 already hold bindings built by mapBindings.
        super(bindingComponent, root, 2
            , (bindings[1] != null) ? com.fenvator.base.databinding.WidgetClockBinding.bind((View) bindings[1]) : null
            , (com.fenvator.base.databinding.IncludeToolBodyBinding) bindings[2]
            , (com.fenvator.base.databinding.IncludeToolBodyBottomBinding) bindings[3]
            );
        // Only include4 and include6 are registered, so only their change signals reach
        // onFieldChange.
        setContainedBinding(this.include4);
        setContainedBinding(this.include6);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit. Assigning it drops any earlier 0x1 or 0x2 bits,
                // since the whole binding reruns anyway.
                mDirtyFlags = 0x8L;
        }
        include4.invalidateAll();
        include6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns as soon as any bit here is set, without asking the includes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include4.hasPendingBindings()) {
            return true;
        }
        if (include6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is routed to setOnClickListener; every other id returns false.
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
        include4.setLifecycleOwner(lifecycleOwner);
        include6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 and 1 map to include4 and include6, matching the count of 2 given to the
        // parent. An id such as 2 falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude4((com.fenvator.base.databinding.IncludeToolBodyBinding) object, fieldId);
            case 1 :
                return onChangeInclude6((com.fenvator.base.databinding.IncludeToolBodyBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude4(com.fenvator.base.databinding.IncludeToolBodyBinding include4, int fieldId) {
        // Field id 0 from include4 sets bit 0x1 and reports a change; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude6(com.fenvator.base.databinding.IncludeToolBodyBottomBinding include6, int fieldId) {
        // Field id 0 from include6 sets bit 0x2; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Only stores the listener; it neither touches mDirtyFlags nor requests a rebind.
        this.mOnClickListener = OnClickListener;
    }

    @Override
    protected void executeBindings() {
        // No bit is tested, so flags of 0x1, 0x2 or 0x8 all lead to the same work: clear every
        // bit, then run both includes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(include4);
        executeBindingsOn(include6);
    }
    /**
     * All ones until the constructor's invalidateAll replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include4
        flag 1 (0x2L): include6
        0x8L: invalidateAll
    flag mapping end*/
}
