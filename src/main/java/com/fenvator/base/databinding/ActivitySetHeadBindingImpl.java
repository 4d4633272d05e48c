/*
 * Builds the head-setting screen binding and keeps one click listener wired to the text view in
 * slot 1, which has no id entry. mapBindings fills eleven slots: the root at 0, the tagged text
 * view at 1, and nine views found by id at 2 to 10. A listener set through setOnClickListener or
 * setVariable ORs bit 0x1 into the flags and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings copies and clears the flags under the lock, then sets the listener on the text
 * view if either bit was set.
 */
package com.fenvator.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chddpt.flztx.R;

public class ActivitySetHeadBindingImpl extends ActivitySetHeadBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_cat_head, 2);
        sViewsWithIds.put(R.id.et_set_text, 3);
        sViewsWithIds.put(R.id.iv_set_head, 4);
        sViewsWithIds.put(R.id.iv_set_head_icon, 5);
        sViewsWithIds.put(R.id.rv_two1, 6);
        sViewsWithIds.put(R.id.rv_two2, 7);
        sViewsWithIds.put(R.id.rv_two3, 8);
        sViewsWithIds.put(R.id.rv_two4, 9);
        sViewsWithIds.put(R.id.tv_set_head_text, 10);
    }
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivitySetHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root, plus the tagged view at 1, plus the nine id slots 2 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivitySetHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // The binding_N tags are only needed while mapping.
        this.mboundView1.setTag(null);
        root.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2, so the first pass sets the listener on slot 1 even while the
        // listener is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        return false;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        // ORing keeps a pending 0x2 from invalidateAll; the next pass then sees 0x3 and still
        // applies the listener only once.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1, then schedules the pass that moves the listener onto
        // the view.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed in one locked step. A bit set after this point
            // therefore waits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // 0x3 is 0x1 (listener changed) plus 0x2 (invalidateAll).
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(onClickListener);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
