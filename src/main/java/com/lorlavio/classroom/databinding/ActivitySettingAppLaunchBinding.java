/*
 * Gives typed access to the views of activity_setting_app_launch: an XRecyclerView and an
 * XToolBar. Instances come from an inflate overload, which inflates the layout, or a bind
 * overload, which wraps a view that already exists. Component-less overloads fetch the default
 * component and forward to the deprecated overloads that take one. The two references are assigned
 * once in the constructor.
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
import com.lorlavio.classroom.refactor.widget.XRecyclerView;
import com.lorlavio.classroom.refactor.widget.XToolBar;

@SuppressWarnings("unused")
public abstract class ActivitySettingAppLaunchBinding extends ViewDataBinding {
  @NonNull
  public final XRecyclerView rvLaunchOptions;

  @NonNull
  public final XToolBar xToolBar;

  /**
   * The generated subclass supplies the views by position, recycler first and toolbar second,
   * matching the parameter list.
   */
  protected ActivitySettingAppLaunchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, XRecyclerView rvLaunchOptions, XToolBar xToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLaunchOptions = rvLaunchOptions;
    this.xToolBar = xToolBar;
  }

  @NonNull
  public static ActivitySettingAppLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component may be null when no default has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.lorlavio.classroom.R.layout.activity_setting_app_launch, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySettingAppLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates this layout id and builds the binding; root is the attach target only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivitySettingAppLaunchBinding>inflateInternal(inflater, R.layout.activity_setting_app_launch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingAppLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.lorlavio.classroom.R.layout.activity_setting_app_launch, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySettingAppLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the inflated root stays outside any hierarchy until
    // the caller adds it.
    return ViewDataBinding.<ActivitySettingAppLaunchBinding>inflateInternal(inflater, R.layout.activity_setting_app_launch, null, false, component);
  }

  public static ActivitySettingAppLaunchBinding bind(@NonNull View view) {
    // Mirrors the inflate overloads by filling in the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, com.lorlavio.classroom.R.layout.activity_setting_app_launch)
   */
  @Deprecated
  public static ActivitySettingAppLaunchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when view is the root of activity_setting_app_launch.
    return (ActivitySettingAppLaunchBinding)bind(component, view, R.layout.activity_setting_app_launch);
  }
}
