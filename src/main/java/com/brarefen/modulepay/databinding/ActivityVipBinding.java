/*
 * Abstract binding for the VIP screen. It exposes the back button, the product list and two text
 * views as final fields, which the implementation's constructor supplies.
 */
package com.brarefen.modulepay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for R.layout.activity_vip. It has no variable; the activity sets every listener
 * itself.
 */
public abstract class ActivityVipBinding extends ViewDataBinding {
  /**
   * Marked non-null because the layout always contains these views, so callers need no null check.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvPayProduct;

  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final TextView tvPayDetail;

  protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView rvPayProduct, TextView tvAliPay, TextView tvPayDetail) {
    // The binding component, root and local field count are passed to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvPayProduct = rvPayProduct;
    this.tvAliPay = tvAliPay;
    this.tvPayDetail = tvPayDetail;
  }
}
