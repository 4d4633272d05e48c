/*
 * Holds the views of a second tab layout: one RecyclerView and four title TextViews, each final
 * and set once by the constructor. It also holds a single click-listener variable, which a
 * subclass pushes onto the titles.
 */
package com.fenvator.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for R.layout.fra_main_two: the avatar tab; the listener goes to the four titles
 * (slots 1-4).
 */
public abstract class FraMainTwoBinding extends ViewDataBinding {
  /**
   * Slot 5 in the subclass mapping; the listener never touches it.
   */
  @NonNull
  public final RecyclerView rvTwoAll;

  @NonNull
  public final TextView tvIconTitle1;

  @NonNull
  public final TextView tvIconTitle2;

  @NonNull
  public final TextView tvIconTitle3;

  @NonNull
  public final TextView tvIconTitle4;

  /**
   * Written only by the subclass setter; the titles get it on the following binding pass.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected FraMainTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTwoAll, TextView tvIconTitle1, TextView tvIconTitle2, TextView tvIconTitle3,
      TextView tvIconTitle4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTwoAll = rvTwoAll;
    this.tvIconTitle1 = tvIconTitle1;
    this.tvIconTitle2 = tvIconTitle2;
    this.tvIconTitle3 = tvIconTitle3;
    this.tvIconTitle4 = tvIconTitle4;
  }

  /**
   * Passing null removes the listener from all four titles on the next pass.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
