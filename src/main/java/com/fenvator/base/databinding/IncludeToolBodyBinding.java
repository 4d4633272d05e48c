/*
 * Passes the binding component, root and local field count on to ViewDataBinding; the subclass
 * does all the work for its one-view layout.
 */
package com.fenvator.base.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.include_tool_body. It has no variables and exposes no views.
 */
public abstract class IncludeToolBodyBinding extends ViewDataBinding {
  protected IncludeToolBodyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
