/*
 * Binds the order loading popup layout to two typed fields: a ConstraintLayout container and an
 * AppCompatImageView loading image. The static inflate overloads build the view tree from
 * R.layout.popup_order_loading, and the bind overloads wrap a tree that was already inflated from
 * that layout. Each overload without a component argument passes DataBindingUtil's default
 * component to its deprecated counterpart, and that counterpart does the work.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public abstract class PopupOrderLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivLoading;

  /**
   * Subclasses call this constructor with views they have already located, so the fields are final
   * and are never reassigned.
   */
  protected PopupOrderLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, AppCompatImageView ivLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivLoading = ivLoading;
  }

  @NonNull
  public static PopupOrderLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the new tree is added to root. Otherwise root, when it is given,
    // only supplies layout parameters for the new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupOrderLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates popup_order_loading through data binding and returns the binding
    // that matches that layout id.
    return ViewDataBinding.<PopupOrderLoadingBinding>inflateInternal(inflater, R.layout.popup_order_loading, root, attachToRoot, component);
  }

  @NonNull
  public static PopupOrderLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupOrderLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the popup's root gets no layout parameters from
    // a container until it is added to one.
    return ViewDataBinding.<PopupOrderLoadingBinding>inflateInternal(inflater, R.layout.popup_order_loading, null, false, component);
  }

  public static PopupOrderLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupOrderLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from popup_order_loading, because the layout id
    // passed here selects which binding type is created.
    return (PopupOrderLoadingBinding)bind(component, view, R.layout.popup_order_loading);
  }
}
