/*
 * Wraps a layout whose only content is its root LinearLayout. bind casts the given view and wraps
 * it, and getRoot hands back that same object.
 */
package com.fenvator.base.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the plain RemoteViews layout R.layout.widget_clock, bound through include3.
 */
public final class WidgetClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WidgetClockBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetClockBinding bind(@NonNull View rootView) {
    // Throws ClassCastException when the view is not a LinearLayout.
    return new WidgetClockBinding((LinearLayout) rootView);
  }
}
