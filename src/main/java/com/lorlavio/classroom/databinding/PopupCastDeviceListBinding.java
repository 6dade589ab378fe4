/*
 * Exposes the views of a cast-device popup: a ShadowLayout container, a close icon, help and title
 * texts, and three nested bindings for the empty, loading and list-content layouts. Holding nested
 * bindings rather than plain views lets callers reach the views inside each included layout
 * directly. A caller shows one state or another through those bindings. Inflate and bind overloads
 * all resolve to popup_cast_device_list, and the ones without a component supply DataBindingUtil's
 * default.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lihang.ShadowLayout;

public abstract class PopupCastDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout container;

  /**
   * The subclass registers this nested binding, like the other two, as contained, so its rebinds
   * follow this binding's own pass.
   */
  @NonNull
  public final LayoutCastDeviceEmptyBinding includeEmpty;

  @NonNull
  public final LayoutCastDeviceLoadingBinding includeLoading;

  @NonNull
  public final LayoutCastDeviceListContentBinding includeScrollContent;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvHelp;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Receives the mapped views and the three included bindings from the subclass, which passes 3 as
   * _localFieldCount, one observable field per include.
   */
  protected PopupCastDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout container, LayoutCastDeviceEmptyBinding includeEmpty,
      LayoutCastDeviceLoadingBinding includeLoading,
      LayoutCastDeviceListContentBinding includeScrollContent, AppCompatImageView ivClose,
      AppCompatTextView tvHelp, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.includeEmpty = includeEmpty;
    this.includeLoading = includeLoading;
    this.includeScrollContent = includeScrollContent;
    this.ivClose = ivClose;
    this.tvHelp = tvHelp;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupCastDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCastDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates popup_cast_device_list. With attachToRoot true the result is added to root;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<PopupCastDeviceListBinding>inflateInternal(inflater, R.layout.popup_cast_device_list, root, attachToRoot, component);
  }

  @NonNull
  public static PopupCastDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCastDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is unattached.
    return ViewDataBinding.<PopupCastDeviceListBinding>inflateInternal(inflater, R.layout.popup_cast_device_list, null, false, component);
  }

  public static PopupCastDeviceListBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCastDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from popup_cast_device_list.
    return (PopupCastDeviceListBinding)bind(component, view, R.layout.popup_cast_device_list);
  }
}
