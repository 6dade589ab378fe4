/*
 * Gives typed access to fragment_signup_task through the data binding library: two image views, a
 * LinearLayoutCompat and the app's XRefreshLayout. Instances are never built directly. Each
 * inflate or bind overload ends in a static ViewDataBinding method keyed by
 * R.layout.fragment_signup_task. Overloads taking no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.XRefreshLayout;

public abstract class FragmentSignupTaskBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivImageLoading;

  @NonNull
  public final LinearLayoutCompat llLastStudy;

  @NonNull
  public final XRefreshLayout refreshLayout;

  protected FragmentSignupTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivImage, AppCompatImageView ivImageLoading,
      LinearLayoutCompat llLastStudy, XRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.ivImageLoading = ivImageLoading;
    this.llLastStudy = llLastStudy;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentSignupTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentSignupTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so attaching happens during inflation rather than by a
    // separate addView.
    return ViewDataBinding.<FragmentSignupTaskBinding>inflateInternal(inflater, R.layout.fragment_signup_task, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignupTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentSignupTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root stays detached and gets no container layout params.
    return ViewDataBinding.<FragmentSignupTaskBinding>inflateInternal(inflater, R.layout.fragment_signup_task, null, false, component);
  }

  public static FragmentSignupTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentSignupTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_signup_task layout.
    return (FragmentSignupTaskBinding)bind(component, view, R.layout.fragment_signup_task);
  }
}
