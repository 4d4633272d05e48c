/*
 * Abstract base that carries no views of its own, only the bindable click listener and the setter
 * that the subclass fills in.
 */
package com.fenvator.base.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.activity_tool_photo. Only the click-listener variable is used; the
 * Impl puts it on iv_photo_add_bottom.
 */
public abstract class ActivityToolPhotoBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityToolPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
