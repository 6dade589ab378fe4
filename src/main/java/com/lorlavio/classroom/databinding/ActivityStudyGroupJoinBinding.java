/*
 * Gives typed access to the study-group join layout's id-bearing views: two image views, a nested
 * scroll view and the toolbar. An instance comes from the inflate overloads, which inflate
 * activity_study_group_join, or from bind, which wraps an existing root. The overloads without a
 * component forward with DataBindingUtil's default one.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.XToolBar;

public abstract class ActivityStudyGroupJoinBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final AppCompatImageView ivTopBg;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final XToolBar xToolBar;

  /**
   * A subclass must pass the views in declared order. ivQrCode and ivTopBg share a type, so
   * swapping them compiles and binds the wrong images.
   */
  protected ActivityStudyGroupJoinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivQrCode, AppCompatImageView ivTopBg,
      NestedScrollView nsvContent, XToolBar xToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrCode = ivQrCode;
    this.ivTopBg = ivTopBg;
    this.nsvContent = nsvContent;
    this.xToolBar = xToolBar;
  }

  @NonNull
  public static ActivityStudyGroupJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the tree is added to root. When it is false, root only supplies
    // layout params for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityStudyGroupJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStudyGroupJoinBinding>inflateInternal(inflater, R.layout.activity_study_group_join, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudyGroupJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and attachToRoot false, so the caller must attach the returned
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityStudyGroupJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStudyGroupJoinBinding>inflateInternal(inflater, R.layout.activity_study_group_join, null, false, component);
  }

  public static ActivityStudyGroupJoinBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_study_group_join layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityStudyGroupJoinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the generic binding that the base bind returns for this layout id.
    return (ActivityStudyGroupJoinBinding)bind(component, view, R.layout.activity_study_group_join);
  }
}
