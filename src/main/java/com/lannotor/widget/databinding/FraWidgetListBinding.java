/*
 * Declares the views and variable that a binding for the widget list fragment's layout exposes.
 * FraWidgetListBindingImpl takes the RecyclerView from the inflated layout and implements the
 * setter.
 */
package com.lannotor.widget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for R.layout.fra_widget_list. The listener variable is held but no view uses it.
 */
public abstract class FraWidgetListBinding extends ViewDataBinding {
  /**
   * This is always the layout root, which the subclass hands in from binding slot 0.
   */
  @NonNull
  public final RecyclerView rvWidgetList;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected FraWidgetListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvWidgetList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvWidgetList = rvWidgetList;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
