/*
 * Provides typed references to the views of the toolbar layout, plus static factories that either
 * inflate that layout or attach to a view already inflated from it. Every factory ends in one of
 * two base-class calls, inflateInternal or bind, keyed by R.layout.widget_toolbar_layout. The
 * overloads without a component pass DataBindingUtil's default one. The constructor is protected
 * and stores each view once, so callers get instances only through these static methods, and the
 * view fields stay fixed for the binding's life.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lihang.ShadowLayout;

public abstract class WidgetToolbarLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the views the subclass locates, and
   * none is ever reassigned afterwards.
   */
  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final AppCompatImageView ivNegative;

  @NonNull
  public final LinearLayoutCompat layoutAction;

  @NonNull
  public final LinearLayoutCompat llBack;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final AppCompatImageView shadowNegative;

  @NonNull
  public final View titleLine;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for change
   * listeners; the subclass in this document passes 0 because it observes nothing.
   */
  protected WidgetToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAction, AppCompatImageView ivNegative,
      LinearLayoutCompat layoutAction, LinearLayoutCompat llBack, ShadowLayout shadowLayout,
      AppCompatImageView shadowNegative, View titleLine, AppCompatTextView tvAction,
      AppCompatTextView tvBack, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAction = ivAction;
    this.ivNegative = ivNegative;
    this.layoutAction = layoutAction;
    this.llBack = llBack;
    this.shadowLayout = shadowLayout;
    this.shadowNegative = shadowNegative;
    this.titleLine = titleLine;
    this.tvAction = tvAction;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static WidgetToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies whatever component DataBindingUtil.setDefaultComponent last installed, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static WidgetToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root; with false, root only provides
    // layout parameters and the caller must add the binding's root view itself.
    return (WidgetToolbarLayoutBinding)ViewDataBinding.<WidgetToolbarLayoutBinding>inflateInternal(inflater, R.layout.widget_toolbar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static WidgetToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is left detached and gets no layout parameters from
    // a container.
    return (WidgetToolbarLayoutBinding)ViewDataBinding.<WidgetToolbarLayoutBinding>inflateInternal(inflater, R.layout.widget_toolbar_layout, null, false, component);
  }

  public static WidgetToolbarLayoutBinding bind(@NonNull View view) {
    // Nothing is inflated here; the existing view hierarchy is wrapped as it is.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  public static WidgetToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the given view.
    return (WidgetToolbarLayoutBinding)bind(component, view, R.layout.widget_toolbar_layout);
  }
}
