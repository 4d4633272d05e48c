/*
 * Abstract holder for the mine tab's views: the login block, the VIP row, the switch and the
 * nickname text, all passed in once by the subclass. The bindable click listener is kept here, and
 * the subclass decides which rows receive it and when.
 */
package com.fenvator.base.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.fra_main_my: the mine tab; the listener goes to the about, privacy,
 * terms and feedback rows (slots 1-4).
 */
public abstract class FraMainMyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final Switch stGxh;

  @NonNull
  public final TextView tvNickName;

  /**
   * Protected so that the subclass's executeBindings can copy it before applying it.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected FraMainMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLogin, LinearLayout llVip, Switch stGxh, TextView tvNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLogin = clLogin;
    this.llVip = llVip;
    this.stGxh = stGxh;
    this.tvNickName = tvNickName;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
