/*
 * Abstract data-binding base for the login-devices management layout. It exposes as non-null
 * public views: the XToolBar, the clVipUpgrade container with its texts, tvLimitDesc, two action
 * texts and rvDevicesList. The protected constructor only stores what the subclass finds. The
 * static inflate and bind overloads all reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind keyed on R.layout.activity_login_devices_manager, using DataBindingUtil's
 * default component when the caller passes none. Callers get the concrete subclass only through
 * these factories.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorlavio.classroom.R;

/** Binding for R.layout.activity_login_devices_manager (written to match the other generated bindings). */
public abstract class ActivityLoginDevicesManagerBinding extends ViewDataBinding {
  @NonNull
  public final com.lorlavio.classroom.refactor.widget.XToolBar xToolBar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clVipUpgrade;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvUpgradeVipType;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvGoToUpgradeVip;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvLimitDesc;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvOfflineDevicesWithLogin;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvExitLogin;

  /**
   * XRecyclerView is a project widget; the binding only holds the reference and sets no adapter or
   * layout manager.
   */
  @NonNull
  public final com.lorlavio.classroom.refactor.widget.XRecyclerView rvDevicesList;

  /**
   * Parameters arrive in the order of slots 1 to 8 in the subclass. Five are AppCompatTextView, so
   * a reordered call still compiles but assigns the wrong texts; change this signature and the
   * subclass call together.
   */
  protected ActivityLoginDevicesManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, com.lorlavio.classroom.refactor.widget.XToolBar xToolBar, androidx.constraintlayout.widget.ConstraintLayout clVipUpgrade, androidx.appcompat.widget.AppCompatTextView tvUpgradeVipType, androidx.appcompat.widget.AppCompatTextView tvGoToUpgradeVip, androidx.appcompat.widget.AppCompatTextView tvLimitDesc, androidx.appcompat.widget.AppCompatTextView tvOfflineDevicesWithLogin, androidx.appcompat.widget.AppCompatTextView tvExitLogin, com.lorlavio.classroom.refactor.widget.XRecyclerView rvDevicesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.xToolBar = xToolBar;
    this.clVipUpgrade = clVipUpgrade;
    this.tvUpgradeVipType = tvUpgradeVipType;
    this.tvGoToUpgradeVip = tvGoToUpgradeVip;
    this.tvLimitDesc = tvLimitDesc;
    this.tvOfflineDevicesWithLogin = tvOfflineDevicesWithLogin;
    this.tvExitLogin = tvExitLogin;
    this.rvDevicesList = rvDevicesList;
  }

  @NonNull
  public static ActivityLoginDevicesManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params to the inflated tree. With true, the
    // tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginDevicesManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library builds for it, cast
    // to this type.
    return ViewDataBinding.<ActivityLoginDevicesManagerBinding>inflateInternal(inflater, R.layout.activity_login_devices_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginDevicesManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginDevicesManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, for callers that add the root view themselves.
    return ViewDataBinding.<ActivityLoginDevicesManagerBinding>inflateInternal(inflater, R.layout.activity_login_devices_manager, null, false, component);
  }

  public static ActivityLoginDevicesManagerBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_login_devices_manager rather than inflating
    // again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginDevicesManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The library finds the binding by layout id; the cast narrows its ViewDataBinding result.
    return (ActivityLoginDevicesManagerBinding)bind(component, view, R.layout.activity_login_devices_manager);
  }
}
