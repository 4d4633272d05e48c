/*
 * Binding for a dialog layout. It exposes one ImageView to callers and holds a click-listener
 * variable, while the two buttons that receive the listener stay private to the subclass.
 */
package com.lannotor.widget.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.dialog_widget. The Impl puts the listener on btn_confirm and btn_edit.
 */
public abstract class DialogWidgetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivWidget;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected DialogWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWidget = ivWidget;
  }

  /**
   * The subclass stores the value and applies it on the next binding pass.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
