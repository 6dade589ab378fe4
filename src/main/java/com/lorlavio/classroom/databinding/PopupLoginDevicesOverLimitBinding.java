/*
 * Gives typed access to seven views of the popup_login_devices_over_limit layout and provides the
 * static ways to create the binding. The views are two images, a device list, two ShadowLayout
 * containers and the title and description texts. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.popup_login_devices_over_limit, and the bind
 * overloads end in ViewDataBinding.bind with the same id, so the library chooses the concrete
 * subclass. Overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated variants that take an Object component.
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
import com.lorlavio.classroom.refactor.widget.XRecyclerView;
import com.lihang.ShadowLayout;

public abstract class PopupLoginDevicesOverLimitBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icCourseVipPop;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * The device list is typed as XRecyclerView, so callers use it without a cast.
   */
  @NonNull
  public final XRecyclerView rvDevicesList;

  /**
   * Both ShadowLayout fields come from the com.lihang library.
   */
  @NonNull
  public final ShadowLayout slContinueLogin;

  @NonNull
  public final ShadowLayout slDevicesManager;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Subclasses must pass arguments in this exact order: the two images, the list, the two
   * ShadowLayouts, then the two texts. A swapped argument of the same type would silently put the
   * wrong view into a field.
   */
  protected PopupLoginDevicesOverLimitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icCourseVipPop, AppCompatImageView ivClose,
      XRecyclerView rvDevicesList,
      ShadowLayout slContinueLogin, ShadowLayout slDevicesManager,
      AppCompatTextView tvDesc, AppCompatTextView tvTitle) {
    // The superclass holds the component, the root and the observed local field count; the final
    // fields below are set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.icCourseVipPop = icCourseVipPop;
    this.ivClose = ivClose;
    this.rvDevicesList = rvDevicesList;
    this.slContinueLogin = slContinueLogin;
    this.slDevicesManager = slDevicesManager;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupLoginDevicesOverLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and it also receives the inflated view only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupLoginDevicesOverLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupLoginDevicesOverLimitBinding>inflateInternal(inflater, R.layout.popup_login_devices_over_limit, root, attachToRoot, component);
  }

  @NonNull
  public static PopupLoginDevicesOverLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupLoginDevicesOverLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, whose layout_ attributes are
    // not applied until it gets a parent.
    return ViewDataBinding.<PopupLoginDevicesOverLimitBinding>inflateInternal(inflater, R.layout.popup_login_devices_over_limit, null, false, component);
  }

  public static PopupLoginDevicesOverLimitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupLoginDevicesOverLimitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result; view is expected to be the root of a
    // popup_login_devices_over_limit layout.
    return (PopupLoginDevicesOverLimitBinding)bind(component, view, R.layout.popup_login_devices_over_limit);
  }
}
