package com.fenvator.base.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.chddpt.flztx.R;

/**
 * View binding for the plain RemoteViews layout R.layout.widget_clock, bound through include3.
 */
public final class WidgetClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextClock tcLeft;

  @NonNull
  public final TextClock tcRight;

  private WidgetClockBinding(@NonNull LinearLayout rootView, @NonNull TextClock tcLeft,
      @NonNull TextClock tcRight) {
    this.rootView = rootView;
    this.tcLeft = tcLeft;
    this.tcRight = tcRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetClockBinding bind(@NonNull View rootView) {
    return new WidgetClockBinding((LinearLayout) rootView, rootView.findViewById(R.id.tc_left),
        rootView.findViewById(R.id.tc_right));
  }
}
