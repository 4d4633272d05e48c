/*
 * Builds the tool motion layout's binding, which holds a plain widget view and two included
 * layouts with their own bindings. mapBindings fills four slots: the root at 0, include3 by id at
 * 1, and the include_tool_body and include_tool_body_bottom bindings at 2 and 3. The parent
 * observes the two child bindings as local fields 0 and 1. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all pass through to the children, so one call on the
 * parent covers the whole tree.
 */
package com.fenvator.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chddpt.flztx.R;

public class ActivityToolMotionBindingImpl extends ActivityToolMotionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four entries, one per slot. setIncludes at index 0 says both layouts sit
        // directly under the root and are bound into slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_tool_body", "include_tool_body_bottom"},
            new int[] {2, 3},
            new int[] {R.layout.include_tool_body, R.layout.include_tool_body_bottom});
        sViewsWithIds = new SparseIntArray();
        // include3 (widget_motion) is a plain view wrapped by WidgetMotionBinding.bind.
        sViewsWithIds.put(R.id.include3, 1);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityToolMotionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityToolMotionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observed local fields, one per included binding. include3 is wrapped
        // only when its view was found; otherwise it is null.
        super(bindingComponent, root, 2
            , (bindings[1] != null) ? com.fenvator.base.databinding.WidgetMotionBinding.bind((View) bindings[1]) : null
            , (com.fenvator.base.databinding.IncludeToolBodyBinding) bindings[2]
            , (com.fenvator.base.databinding.IncludeToolBodyBottomBinding) bindings[3]
            );
        // Registers each child with this binding so that its rebinds are driven from here.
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
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so the next pass also refreshes the included layouts.
        include4.invalidateAll();
        include6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A parent with clean flags still reports pending work while either child is dirty.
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
        // Each case casts to the included binding type held in that local field. An unknown id
        // returns false, meaning no change was recorded.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude4((com.fenvator.base.databinding.IncludeToolBodyBinding) object, fieldId);
            case 1 :
                return onChangeInclude6((com.fenvator.base.databinding.IncludeToolBodyBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude4(com.fenvator.base.databinding.IncludeToolBodyBinding include4, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude6(com.fenvator.base.databinding.IncludeToolBodyBottomBinding include6, int fieldId) {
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
        // Stored only: it sets no dirty bit and requests no rebind, and executeBindings never
        // reads mOnClickListener.
        this.mOnClickListener = OnClickListener;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings inside this pass.
        executeBindingsOn(include4);
        executeBindingsOn(include6);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include4
        flag 1 (0x2L): include6
        0x8L: invalidateAll
    flag mapping end*/
}
