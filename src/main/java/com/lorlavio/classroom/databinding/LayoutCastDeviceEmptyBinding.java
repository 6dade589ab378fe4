/*
 * Holds typed final references to the views of the empty cast-device layout: a LinearLayout
 * container, a tip text and a help text. It creates bindings either by inflating the layout or by
 * wrapping a view that already exists. Both inflate paths end in ViewDataBinding.inflateInternal,
 * and both bind paths end in ViewDataBinding.bind, each keyed by the same layout id. The overloads
 * without a component fill in DataBindingUtil's default one.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public abstract class LayoutCastDeviceEmptyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSearchNoDevice;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvUseHelp;

  protected LayoutCastDeviceEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSearchNoDevice, AppCompatTextView tvTip, AppCompatTextView tvUseHelp) {
    // _localFieldCount tells the superclass how many observed fields to track. The view references
    // are set once and never change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.llSearchNoDevice = llSearchNoDevice;
    this.tvTip = tvTip;
    this.tvUseHelp = tvUseHelp;
  }

  @NonNull
  public static LayoutCastDeviceEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCastDeviceEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is given and attachToRoot is false, root only supplies layout params and the
    // inflated view stays unattached. If attachToRoot is true, the binding still wraps the
    // inflated layout.
    return ViewDataBinding.<LayoutCastDeviceEmptyBinding>inflateInternal(inflater, R.layout.layout_cast_device_empty, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCastDeviceEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCastDeviceEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means layout params from the XML root are not resolved against any parent.
    return ViewDataBinding.<LayoutCastDeviceEmptyBinding>inflateInternal(inflater, R.layout.layout_cast_device_empty, null, false, component);
  }

  public static LayoutCastDeviceEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCastDeviceEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is built for the empty cast-device layout id, so the view must have been
    // inflated from that layout.
    return (LayoutCastDeviceEmptyBinding)bind(component, view, R.layout.layout_cast_device_empty);
  }
}
