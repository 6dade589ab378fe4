/*
 * Declares the data-binding class for the item_setting_app_launch layout, holding four child
 * views. It extends ViewDataBinding and is abstract, so instances come from the data-binding
 * library through inflateInternal or ViewDataBinding.bind, not from a constructor here. Each of
 * the three non-deprecated overloads fills in DataBindingUtil.getDefaultComponent() and forwards
 * to the deprecated overload that takes the component as Object.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public abstract class ItemSettingAppLaunchBinding extends ViewDataBinding {
  public final AppCompatImageView checkBox;

  public final AppCompatImageView ivPreview;

  public final LinearLayout llCheckBox;

  public final AppCompatTextView tvLabel;

  /**
   * Protected, so it runs only through a subclass; the binding component, root and
   * _localFieldCount go to ViewDataBinding unchanged before the four views are stored.
   */
  protected ItemSettingAppLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView checkBox, AppCompatImageView ivPreview, LinearLayout llCheckBox,
      AppCompatTextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.ivPreview = ivPreview;
    this.llCheckBox = llCheckBox;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static ItemSettingAppLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is whatever was last set through DataBindingUtil and may
    // be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSettingAppLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight to the library, so attaching is done during inflation rather
    // than by an explicit addView as in the ViewBinding classes.
    return ViewDataBinding.<ItemSettingAppLaunchBinding>inflateInternal(inflater, R.layout.item_setting_app_launch, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingAppLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent, so the root gets no layout params from a parent and is
    // not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSettingAppLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is inflated on its own and left unattached.
    return ViewDataBinding.<ItemSettingAppLaunchBinding>inflateInternal(inflater, R.layout.item_setting_app_launch, null, false, component);
  }

  @NonNull
  public static ItemSettingAppLaunchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemSettingAppLaunchBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding for this layout id and returns the
    // general type, so the result is cast to this class.
    return (ItemSettingAppLaunchBinding)bind(component, view, R.layout.item_setting_app_launch);
  }
}
