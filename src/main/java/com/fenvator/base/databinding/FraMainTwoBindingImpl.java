/*
 * Copies one click listener onto the four title TextViews of a tab layout. Construction maps six
 * slots, casts slots 1-5 into the base fields, strips the mapping tags and calls invalidateAll so
 * the first pass runs. Each setOnClickListener call ORs in bit 0x1 and requests a rebind.
 * executeBindings snapshots and zeroes the bits under the lock, then sets the stored listener,
 * null included, on every title whenever either bit was set.
 */
package com.fenvator.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chddpt.flztx.R;

public class FraMainTwoBindingImpl extends FraMainTwoBinding {

    /**
     * Only the RecyclerView is located by id (slot 5); the four titles carry binding tags for
     * slots 1-4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_two_all, 5);
    }

    public FraMainTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-entry array that the private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FraMainTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The binding_N tags are only needed while mapping.
        this.tvIconTitle1.setTag(null);
        this.tvIconTitle2.setTag(null);
        this.tvIconTitle3.setTag(null);
        this.tvIconTitle4.setTag(null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites every bit, so the first call, from the constructor, replaces the
                // all-ones start with 0x2 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until a pass has consumed the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 1 is the onClickListener variable.
        if (1 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is no observable to watch, so this always reports no
        // change.
        return false;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // A setter that runs after this swap sets a fresh bit and requests another pass, so
            // its value is not dropped.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // 0x3 is 0x1 (listener changed) plus 0x2 (invalidateAll).
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvIconTitle1.setOnClickListener(onClickListener);
            this.tvIconTitle2.setOnClickListener(onClickListener);
            this.tvIconTitle3.setOnClickListener(onClickListener);
            this.tvIconTitle4.setOnClickListener(onClickListener);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
