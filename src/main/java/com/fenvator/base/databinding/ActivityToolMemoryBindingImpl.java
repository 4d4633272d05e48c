/*
 * Concrete binding for activity_tool_memory. Its slot mapping and dirty-flag handling are the same
 * as in ActivityToolClockBindingImpl, with a WidgetMemoryBinding in place of the clock widget.
 * include4 and include6 are contained bindings: invalidation, lifecycle, pending checks and
 * executeBindings pass to them in that order. Their change signals set bits 0x1 and 0x2, and a
 * full invalidation sets 0x8. The listener is only stored on the field.
 */
package com.fenvator.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chddpt.flztx.R;

public class ActivityToolMemoryBindingImpl extends ActivityToolMemoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root ConstraintLayout, holding include_tool_body at slot 2 and
        // include_tool_body_bottom at slot 3. The view with id include3 maps to slot 1, for 4
        // slots in total.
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

    public ActivityToolMemoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityToolMemoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Wraps the plain view in slot 1 with WidgetMemoryBinding.bind, giving null when that view
        // was not found.
        super(bindingComponent, root, 2
            , (bindings[1] != null) ? com.fenvator.base.databinding.WidgetMemoryBinding.bind((View) bindings[1]) : null
            , (com.fenvator.base.databinding.IncludeToolBodyBinding) bindings[2]
            , (com.fenvator.base.databinding.IncludeToolBodyBottomBinding) bindings[3]
            );
        // include3 is not registered here, so its changes never reach onFieldChange and it is not
        // part of invalidateAll or setLifecycleOwner.
        setContainedBinding(this.include4);
        setContainedBinding(this.include6);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first full bind; mDirtyFlags becomes 0x8 and a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        include4.invalidateAll();
        include6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any own bit makes the answer true before the includes are asked.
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
        // Only id 1 is accepted; any other id reports false.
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
        // Ids 0 and 1 match the 2 local fields given to the parent; any other id is not handled
        // and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude4((com.fenvator.base.databinding.IncludeToolBodyBinding) object, fieldId);
            case 1 :
                return onChangeInclude6((com.fenvator.base.databinding.IncludeToolBodyBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude4(com.fenvator.base.databinding.IncludeToolBodyBinding include4, int fieldId) {
        // Field id 0 from include4 sets bit 0x1; for example, flags 0x0 become 0x1 and the method
        // reports true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude6(com.fenvator.base.databinding.IncludeToolBodyBottomBinding include6, int fieldId) {
        // Field id 0 from include6 sets bit 0x2, and other field ids change nothing.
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
        // Assigns the field only, with no dirty bit and no rebind request.
        this.mOnClickListener = OnClickListener;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // All bits are cleared without being inspected, then include4 and include6 execute in
            // turn.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include4);
        executeBindingsOn(include6);
    }
    /**
     * All ones until the constructor's invalidateAll sets exactly 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include4
        flag 1 (0x2L): include6
        0x8L: invalidateAll
    flag mapping end*/
}
