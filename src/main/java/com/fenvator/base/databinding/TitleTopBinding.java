/*
 * Adds no fields or methods; its constructor passes the setup straight to ViewDataBinding for the
 * subclass.
 */
package com.fenvator.base.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.title_top: the title bar; its views are found by id, so it holds none.
 */
public abstract class TitleTopBinding extends ViewDataBinding {
  protected TitleTopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
