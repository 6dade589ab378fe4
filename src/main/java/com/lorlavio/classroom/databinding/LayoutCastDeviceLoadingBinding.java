/*
 * Gives typed access to the two views of the cast-device loading layout: a LottieAnimationView and
 * the LinearLayout that roots the layout. It supplies the static ways to obtain such a binding.
 * The inflate overloads reach ViewDataBinding.inflateInternal with the loading layout id, and the
 * bind overloads reach ViewDataBinding.bind with the same id. The forms without a component pass
 * DataBindingUtil's default one on.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlavio.classroom.R;

public abstract class LayoutCastDeviceLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView ivLoading;

  @NonNull
  public final LinearLayout llSearchLoading;

  protected LayoutCastDeviceLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView ivLoading, LinearLayout llSearchLoading) {
    // The superclass keeps the root and observed-field count. Both view fields are final and set
    // right after.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoading = ivLoading;
    this.llSearchLoading = llSearchLoading;
  }

  @NonNull
  public static LayoutCastDeviceLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCastDeviceLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the layout is added to root, yet the binding still wraps the
    // inflated layout. If false, root only provides layout params.
    return ViewDataBinding.<LayoutCastDeviceLoadingBinding>inflateInternal(inflater, R.layout.layout_cast_device_loading, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCastDeviceLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCastDeviceLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the inflated view is returned detached.
    return ViewDataBinding.<LayoutCastDeviceLoadingBinding>inflateInternal(inflater, R.layout.layout_cast_device_loading, null, false, component);
  }

  public static LayoutCastDeviceLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCastDeviceLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is created for the loading layout id, so the view must come from that layout.
    return (LayoutCastDeviceLoadingBinding)bind(component, view, R.layout.layout_cast_device_loading);
  }
}
