/*
 * Exposes the title and content TextViews of the gallery widget layout as final fields.
 * WidgetContentBindingImpl's constructor fills them once, and TextWidgetRenderer writes to them.
 */
package com.lannotor.widget.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.widget_content, the gallery widgets' content (root: widget_container).
 */
public abstract class WidgetContentBinding extends ViewDataBinding {
  /**
   * Receives binding slot 2, the view with id tv_content.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  protected WidgetContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }
}
