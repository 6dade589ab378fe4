/*
 * Declares the data-binding holder for item_device_manager, with seven view fields. Every inflate
 * and bind overload funnels into ViewDataBinding's inflateInternal or bind using this layout ID.
 * Overloads without a component argument fill in DataBindingUtil's default component. A concrete
 * subclass does the view lookup and supplies these fields through the protected constructor.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

/**
 * Abstract because the data binding library instantiates a concrete subclass for the layout;
 * callers hold this type and read the public fields.
 */
public abstract class ItemDeviceManagerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatImageView ivDeviceIcon;

  @NonNull
  public final LinearLayoutCompat llRightAction;

  @NonNull
  public final AppCompatCheckBox multiSelectCheckBox;

  @NonNull
  public final AppCompatTextView tvActionButton;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  @NonNull
  public final AppCompatTextView tvLastLoginTime;

  /**
   * _localFieldCount tells the base class how many observable fields it must track; each subclass
   * passes its own count.
   */
  protected ItemDeviceManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, AppCompatImageView ivDeviceIcon,
      LinearLayoutCompat llRightAction, AppCompatCheckBox multiSelectCheckBox,
      AppCompatTextView tvActionButton, AppCompatTextView tvDeviceName,
      AppCompatTextView tvLastLoginTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.ivDeviceIcon = ivDeviceIcon;
    this.llRightAction = llRightAction;
    this.multiSelectCheckBox = multiSelectCheckBox;
    this.tvActionButton = tvActionButton;
    this.tvDeviceName = tvDeviceName;
    this.tvLastLoginTime = tvLastLoginTime;
  }

  @NonNull
  public static ItemDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the deprecated overload below, which does
    // the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemDeviceManagerBinding>inflateInternal(inflater, R.layout.item_device_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mirror the standalone inflate, so the tree is created unattached.
    return ViewDataBinding.<ItemDeviceManagerBinding>inflateInternal(inflater, R.layout.item_device_manager, null, false, component);
  }

  @NonNull
  public static ItemDeviceManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on this layout ID resolving to this binding type; bind returns the binding
    // for the view under the given component.
    return (ItemDeviceManagerBinding)bind(component, view, R.layout.item_device_manager);
  }
}
