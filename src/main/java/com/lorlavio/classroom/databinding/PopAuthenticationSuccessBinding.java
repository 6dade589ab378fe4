/*
 * Holds the same four kinds of view field as the authentication-failed binding, a ConstraintLayout
 * and three text views, but for pop_authentication_success. It provides the usual static inflate
 * and bind factories. Overloads without a component take DataBindingUtil's default component and
 * forward to the deprecated ones that carry the pop_authentication_success id.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public abstract class PopAuthenticationSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout csContent;

  @NonNull
  public final AppCompatTextView tvOk;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameter order fixes which view lands in which field: container, OK text, tips text, then
   * title.
   */
  protected PopAuthenticationSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout csContent, AppCompatTextView tvOk,
      AppCompatTextView tvTips, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csContent = csContent;
    this.tvOk = tvOk;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopAuthenticationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopAuthenticationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Although its fields match the failed variant, this id makes the two bindings distinct types,
    // so one cannot be obtained from the other's view.
    return ViewDataBinding.<PopAuthenticationSuccessBinding>inflateInternal(inflater, R.layout.pop_authentication_success, root, attachToRoot, component);
  }

  @NonNull
  public static PopAuthenticationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopAuthenticationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopAuthenticationSuccessBinding>inflateInternal(inflater, R.layout.pop_authentication_success, null, false, component);
  }

  public static PopAuthenticationSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopAuthenticationSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps the existing view using the supplied component, which may be null, and the success
    // layout id.
    return (PopAuthenticationSuccessBinding)bind(component, view, R.layout.pop_authentication_success);
  }
}
