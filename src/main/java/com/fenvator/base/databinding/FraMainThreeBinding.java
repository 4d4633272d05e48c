/*
 * Holds the views of one tab layout: a RecyclerView and four TextViews, all fixed once at
 * construction, plus one click-listener variable. A concrete subclass finds the views, passes them
 * up through the constructor and implements setOnClickListener, which is the only route by which
 * the listener reaches the TextViews.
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
 * Base binding for R.layout.fra_main_three: the wallpaper tab; the listener goes to the four tabs
 * (slots 1-4).
 */
public abstract class FraMainThreeBinding extends ViewDataBinding {
  /**
   * The subclass fills this from binding slot 5, and no listener is ever applied to it here.
   */
  @NonNull
  public final RecyclerView rvThreeAll;

  @NonNull
  public final TextView tvThree1;

  @NonNull
  public final TextView tvThree2;

  @NonNull
  public final TextView tvThree3;

  @NonNull
  public final TextView tvThree4;

  /**
   * Only stored here; the subclass copies it onto the four TextViews on its next binding pass, not
   * at once.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected FraMainThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvThreeAll, TextView tvThree1, TextView tvThree2, TextView tvThree3,
      TextView tvThree4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvThreeAll = rvThreeAll;
    this.tvThree1 = tvThree1;
    this.tvThree2 = tvThree2;
    this.tvThree3 = tvThree3;
    this.tvThree4 = tvThree4;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
