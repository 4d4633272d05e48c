/*
 * Typed data-binding base for activity_tool_motion. It holds bindings of types
 * WidgetMotionBinding, IncludeToolBodyBinding and IncludeToolBodyBottomBinding, plus a bindable
 * click listener. The static inflate overloads build the tree from the layout and the bind
 * overloads wrap an existing one, all through ViewDataBinding. Overloads without a component
 * substitute DataBindingUtil's default component. A concrete subclass assigns the three fields and
 * implements setOnClickListener.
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

public abstract class ActivityToolMotionBinding extends ViewDataBinding {
  /**
   * Binding for the part of the layout whose type is WidgetMotionBinding; it is assigned once in
   * the constructor.
   */
  @NonNull
  public final WidgetMotionBinding include3;

  @NonNull
  public final IncludeToolBodyBinding include4;

  @NonNull
  public final IncludeToolBodyBottomBinding include6;

  /**
   * Holds the listener set through setOnClickListener; getOnClickListener returns it unchanged,
   * possibly null.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The subclass passes the number of observed local fields it tracks, along with the three
   * bindings it has already built.
   */
  protected ActivityToolMotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WidgetMotionBinding include3, IncludeToolBodyBinding include4,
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
  public static ActivityToolMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityToolMotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToolMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityToolMotionBinding>inflateInternal(inflater, R.layout.activity_tool_motion, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityToolMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityToolMotionBinding>inflateInternal(inflater, R.layout.activity_tool_motion, null, false, component);
  }

  /**
   * Attaches to a view already inflated from activity_tool_motion, using the default component.
   */
  public static ActivityToolMotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToolMotionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the layout-id lookup to this type.
    return (ActivityToolMotionBinding)bind(component, view, R.layout.activity_tool_motion);
  }
}
