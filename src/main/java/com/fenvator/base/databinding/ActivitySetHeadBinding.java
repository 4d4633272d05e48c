/*
 * Abstract holder for the head-setting screen's views: the frame around the preview, the text
 * input, two image views, four lists and a text view, all passed in once by the subclass. The
 * click listener variable lives here as a bindable field. The subclass decides how a new listener
 * reaches its view and when that view is rebound.
 */
package com.fenvator.base.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for R.layout.activity_set_head: the DIY icon screen; the listener goes to
 * text_input_photo (slot 1); the title_top include is reached by id.
 */
public abstract class ActivitySetHeadBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout clCatHead;

  @NonNull
  public final EditText etSetText;

  @NonNull
  public final ImageView ivSetHead;

  @NonNull
  public final ImageView ivSetHeadIcon;

  @NonNull
  public final RecyclerView rvTwo1;

  @NonNull
  public final RecyclerView rvTwo2;

  @NonNull
  public final RecyclerView rvTwo3;

  @NonNull
  public final RecyclerView rvTwo4;

  @NonNull
  public final TextView tvSetHeadText;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivitySetHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout clCatHead, EditText etSetText, ImageView ivSetHead, ImageView ivSetHeadIcon,
      RecyclerView rvTwo1, RecyclerView rvTwo2, RecyclerView rvTwo3, RecyclerView rvTwo4,
      TextView tvSetHeadText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCatHead = clCatHead;
    this.etSetText = etSetText;
    this.ivSetHead = ivSetHead;
    this.ivSetHeadIcon = ivSetHeadIcon;
    this.rvTwo1 = rvTwo1;
    this.rvTwo2 = rvTwo2;
    this.rvTwo3 = rvTwo3;
    this.rvTwo4 = rvTwo4;
    this.tvSetHeadText = tvSetHeadText;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
