/*
 * Typed data-binding base for activity_tool_memory. It holds bindings of types
 * WidgetMemoryBinding, IncludeToolBodyBinding and IncludeToolBodyBottomBinding, plus a bindable
 * click listener. Static inflate overloads build the layout and bind overloads attach to an
 * existing tree; both go through ViewDataBinding with DataBindingUtil's default component unless
 * one is passed. ActivityToolMemoryBindingImpl sets the fields and implements setOnClickListener.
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

public abstract class ActivityToolMemoryBinding extends ViewDataBinding {
  /**
   * Created in ActivityToolMemoryBindingImpl by WidgetMemoryBinding.bind on the view with id
   * include3, not through the include table.
   */
  @NonNull
  public final WidgetMemoryBinding include3;

  @NonNull
  public final IncludeToolBodyBinding include4;

  @NonNull
  public final IncludeToolBodyBottomBinding include6;

  /**
   * Read back by getOnClickListener after setOnClickListener stores it.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * ActivityToolMemoryBindingImpl passes 2 for _localFieldCount, covering include4 and include6.
   */
  protected ActivityToolMemoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WidgetMemoryBinding include3, IncludeToolBodyBinding include4,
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
  public static ActivityToolMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityToolMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToolMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityToolMemoryBinding>inflateInternal(inflater, R.layout.activity_tool_memory, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityToolMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityToolMemoryBinding>inflateInternal(inflater, R.layout.activity_tool_memory, null, false, component);
  }

  /**
   * Attaches to an existing activity_tool_memory view using the default component.
   */
  public static ActivityToolMemoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToolMemoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityToolMemoryBinding)bind(component, view, R.layout.activity_tool_memory);
  }
}
