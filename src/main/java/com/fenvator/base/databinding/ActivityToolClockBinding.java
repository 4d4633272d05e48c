/*
 * Typed data-binding base for activity_tool_clock. It holds three bindings, of types
 * WidgetClockBinding, IncludeToolBodyBinding and IncludeToolBodyBottomBinding, plus a bindable
 * click listener. The static inflate and bind overloads resolve the layout through
 * ViewDataBinding, and use DataBindingUtil's default component when none is given.
 * ActivityToolClockBindingImpl fills the fields and implements setOnClickListener.
 */
package com.fenvator.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chddpt.flztx.R;

public abstract class ActivityToolClockBinding extends ViewDataBinding {
  /**
   * ActivityToolClockBindingImpl creates this with WidgetClockBinding.bind from the view with id
   * include3, not through the include table, so it is never registered as a contained binding.
   */
  @NonNull
  public final WidgetClockBinding include3;

  @NonNull
  public final IncludeToolBodyBinding include4;

  @NonNull
  public final IncludeToolBodyBottomBinding include6;

  /**
   * getOnClickListener returns whatever setOnClickListener last stored here.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * ActivityToolClockBindingImpl passes 2 for _localFieldCount, one observed field each for
   * include4 and include6.
   */
  protected ActivityToolClockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WidgetClockBinding include3, IncludeToolBodyBinding include4,
      IncludeToolBodyBottomBinding include6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include3 = include3;
    this.include4 = include4;
    this.include6 = include6;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityToolClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityToolClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToolClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityToolClockBinding>inflateInternal(inflater, R.layout.activity_tool_clock, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityToolClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityToolClockBinding>inflateInternal(inflater, R.layout.activity_tool_clock, null, false, component);
  }

  /**
   * Attaches to a view already inflated from activity_tool_clock, using the default component.
   */
  public static ActivityToolClockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToolClockBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityToolClockBinding)bind(component, view, R.layout.activity_tool_clock);
  }
}
