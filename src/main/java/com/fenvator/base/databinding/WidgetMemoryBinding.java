package com.fenvator.base.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.chddpt.flztx.R;

/**
 * View binding for the plain RemoteViews layout R.layout.widget_memory, bound through include3.
 */
public final class WidgetMemoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMemoryCenter;

  @NonNull
  public final TextView tvLeftRemain;

  @NonNull
  public final TextView tvRightAll;

  private WidgetMemoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMemoryCenter,
      @NonNull TextView tvLeftRemain, @NonNull TextView tvRightAll) {
    this.rootView = rootView;
    this.tvMemoryCenter = tvMemoryCenter;
    this.tvLeftRemain = tvLeftRemain;
    this.tvRightAll = tvRightAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMemoryBinding bind(@NonNull View rootView) {
    return new WidgetMemoryBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.tv_memory_center), rootView.findViewById(R.id.tv_left_remain),
        rootView.findViewById(R.id.tv_right_all));
  }
}
