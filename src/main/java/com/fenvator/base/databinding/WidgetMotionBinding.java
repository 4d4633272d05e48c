/*
 * Wraps one LinearLayout root and exposes nothing else. bind casts and wraps the view, and getRoot
 * returns that same instance.
 */
package com.fenvator.base.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the plain RemoteViews layout R.layout.widget_motion, bound through include3.
 */
public final class WidgetMotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WidgetMotionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMotionBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the view is not a LinearLayout.
    return new WidgetMotionBinding((LinearLayout) rootView);
  }
}
