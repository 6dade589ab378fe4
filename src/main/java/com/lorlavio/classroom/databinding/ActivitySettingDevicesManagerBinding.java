/*
 * Gives typed access to the views of activity_setting_devices_manager through 23 final fields: 22
 * views and one nested binding for an included layout. The views are image views, linear
 * containers, a NestedScrollView, two XRecyclerViews, text views and an XToolBar. An instance
 * comes from an inflate overload, which inflates the layout, or a bind overload, which wraps a
 * tree that already exists. Each overload without a component fetches the library default and
 * forwards to the deprecated overload that takes it. All fields are assigned once in the
 * constructor and never change.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.XRecyclerView;
import com.lorlavio.classroom.refactor.widget.XToolBar;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unused")
public abstract class ActivitySettingDevicesManagerBinding extends ViewDataBinding {
  /**
   * A CircleImageView from the de.hdodenhof library rather than an AppCompat view.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivVipTag;

  @NonNull
  public final LinearLayoutCompat llAlreadyLoginArea;

  @NonNull
  public final LinearLayoutCompat llAlreadyOfflineArea;

  /**
   * 底部按钮
   */
  @NonNull
  public final LinearLayoutCompat llBottomButton;

  /**
   * 设备下线离线多选
   */
  @NonNull
  public final LinearLayoutCompat llOfflineDevicesMultiSelect;

  @NonNull
  public final LinearLayoutCompat llScrollArea;

  @NonNull
  public final LinearLayoutCompat llVipStatusArea;

  /**
   * Not a view but the binding of an included layout; the included views are reached through its
   * own fields.
   */
  @NonNull
  public final ItemNoMoreLayoutBinding noMoreLayoutRoot;

  @NonNull
  public final NestedScrollView nsvScrollArea;

  /**
   * This list and rvOfflineDevicesList are separate XRecyclerView instances, each with its own
   * adapter.
   */
  @NonNull
  public final XRecyclerView rvLoginDevicesList;

  @NonNull
  public final XRecyclerView rvOfflineDevicesList;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvCurrentCount;

  @NonNull
  public final AppCompatTextView tvCurrentDeviceCount;

  /**
   * 已达到设备上限提示
   */
  @NonNull
  public final AppCompatTextView tvDeviceEnoughTag;

  @NonNull
  public final AppCompatTextView tvGoToUpgradeVip;

  @NonNull
  public final AppCompatTextView tvLoginAbleLimit;

  @NonNull
  public final AppCompatTextView tvLoginLimit;

  @NonNull
  public final AppCompatTextView tvNotVip;

  /**
   * 确定
   */
  @NonNull
  public final AppCompatTextView tvRemoveDevices;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final XToolBar xToolBar;

  /**
   * Parameters follow the alphabetical order of the field names, and the subclass passes them by
   * position; because many share the type AppCompatTextView, a swapped pair still compiles but
   * wires the wrong views.
   */
  protected ActivitySettingDevicesManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView ivAvatar, AppCompatImageView ivVipTag,
      LinearLayoutCompat llAlreadyLoginArea, LinearLayoutCompat llAlreadyOfflineArea,
      LinearLayoutCompat llBottomButton, LinearLayoutCompat llOfflineDevicesMultiSelect,
      LinearLayoutCompat llScrollArea, LinearLayoutCompat llVipStatusArea,
      ItemNoMoreLayoutBinding noMoreLayoutRoot, NestedScrollView nsvScrollArea,
      XRecyclerView rvLoginDevicesList, XRecyclerView rvOfflineDevicesList,
      AppCompatTextView tvCancel, AppCompatTextView tvCurrentCount,
      AppCompatTextView tvCurrentDeviceCount, AppCompatTextView tvDeviceEnoughTag,
      AppCompatTextView tvGoToUpgradeVip, AppCompatTextView tvLoginAbleLimit,
      AppCompatTextView tvLoginLimit, AppCompatTextView tvNotVip,
      AppCompatTextView tvRemoveDevices, AppCompatTextView tvUserName, XToolBar xToolBar) {
    // The component, root and local field count go to ViewDataBinding before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivVipTag = ivVipTag;
    this.llAlreadyLoginArea = llAlreadyLoginArea;
    this.llAlreadyOfflineArea = llAlreadyOfflineArea;
    this.llBottomButton = llBottomButton;
    this.llOfflineDevicesMultiSelect = llOfflineDevicesMultiSelect;
    this.llScrollArea = llScrollArea;
    this.llVipStatusArea = llVipStatusArea;
    // Stores the nested binding built by the subclass, which passes null when the included view
    // was not found.
    this.noMoreLayoutRoot = noMoreLayoutRoot;
    this.nsvScrollArea = nsvScrollArea;
    this.rvLoginDevicesList = rvLoginDevicesList;
    this.rvOfflineDevicesList = rvOfflineDevicesList;
    this.tvCancel = tvCancel;
    this.tvCurrentCount = tvCurrentCount;
    this.tvCurrentDeviceCount = tvCurrentDeviceCount;
    this.tvDeviceEnoughTag = tvDeviceEnoughTag;
    this.tvGoToUpgradeVip = tvGoToUpgradeVip;
    this.tvLoginAbleLimit = tvLoginAbleLimit;
    this.tvLoginLimit = tvLoginLimit;
    this.tvNotVip = tvNotVip;
    this.tvRemoveDevices = tvRemoveDevices;
    this.tvUserName = tvUserName;
    this.xToolBar = xToolBar;
  }

  @NonNull
  public static ActivitySettingDevicesManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.lorlavio.classroom.R.layout.activity_setting_devices_manager, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySettingDevicesManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates activity_setting_devices_manager and builds the binding; root becomes
    // the parent only when attachToRoot is true.
    return ViewDataBinding.<ActivitySettingDevicesManagerBinding>inflateInternal(inflater, R.layout.activity_setting_devices_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingDevicesManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated tree is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.lorlavio.classroom.R.layout.activity_setting_devices_manager, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySettingDevicesManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false keeps the root unattached; the caller places it.
    return ViewDataBinding.<ActivitySettingDevicesManagerBinding>inflateInternal(inflater, R.layout.activity_setting_devices_manager, null, false, component);
  }

  public static ActivitySettingDevicesManagerBinding bind(@NonNull View view) {
    // Fills in the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, com.lorlavio.classroom.R.layout.activity_setting_devices_manager)
   */
  @Deprecated
  public static ActivitySettingDevicesManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of activity_setting_devices_manager; otherwise it
    // throws ClassCastException.
    return (ActivitySettingDevicesManagerBinding)bind(component, view, R.layout.activity_setting_devices_manager);
  }
}
