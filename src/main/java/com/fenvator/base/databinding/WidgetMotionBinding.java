package com.fenvator.base.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.chddpt.flztx.R;

/**
 * View binding for the plain RemoteViews layout R.layout.widget_motion, bound through include3.
 */
public final class WidgetMotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMotionCount;

  private WidgetMotionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMotionCount) {
    this.rootView = rootView;
    this.tvMotionCount = tvMotionCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMotionBinding bind(@NonNull View rootView) {
    return new WidgetMotionBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.tv_motion_count));
  }
}
