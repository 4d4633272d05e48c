/*
 * Typed data-binding base for the activity_set_wallpaper layout. It holds the layout's button,
 * included title bar binding and image view as final fields, plus a bindable click listener.
 * Static inflate overloads build the view tree from the layout, and bind overloads attach to a
 * tree that already exists. Both route through ViewDataBinding, and the overloads without a
 * component pass DataBindingUtil's default component. ActivitySetWallpaperBindingImpl supplies
 * setOnClickListener and the rebinding logic.
 */
package com.fenvator.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chddpt.flztx.R;

public abstract class ActivitySetWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final Button btSetWallpaper;

  /**
   * Binding of the included title_top layout; the subclass forwards invalidation, lifecycle and
   * rebinding to it.
   */
  @NonNull
  public final TitleTopBinding include;

  @NonNull
  public final ImageView ivSetWallpaper;

  /**
   * ActivitySetWallpaperBindingImpl's setter writes this and notifies property 1;
   * getOnClickListener reads it back.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Takes views the subclass has already located. ActivitySetWallpaperBindingImpl passes 1 for
   * _localFieldCount, the single observed field being the included binding.
   */
  protected ActivitySetWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSetWallpaper, TitleTopBinding include, ImageView ivSetWallpaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSetWallpaper = btSetWallpaper;
    this.include = include;
    this.ivSetWallpaper = ivSetWallpaper;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivitySetWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetWallpaperBinding>inflateInternal(inflater, R.layout.activity_set_wallpaper, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySetWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySetWallpaperBinding>inflateInternal(inflater, R.layout.activity_set_wallpaper, null, false, component);
  }

  /**
   * Attaches to a view already inflated from activity_set_wallpaper, using the default component.
   */
  public static ActivitySetWallpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySetWallpaperBinding)bind(component, view, R.layout.activity_set_wallpaper);
  }
}
