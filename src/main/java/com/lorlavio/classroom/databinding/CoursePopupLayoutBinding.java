/*
 * Gives typed access to the eight views of the course_popup_layout data-binding layout. It extends
 * ViewDataBinding and is abstract, so instances come only from ViewDataBinding.inflateInternal and
 * ViewDataBinding.bind, keyed by the layout id. Each overload without a component argument
 * supplies DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload or
 * library call that takes one.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lihang.ShadowLayout;

public abstract class CoursePopupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView icCourseClosePop;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final ShadowLayout slBottomButton;

  @NonNull
  public final AppCompatTextView tvBuyButton;

  @NonNull
  public final AppCompatTextView tvBuyNow;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Protected on an abstract class, so only a subclass can call it; the first three arguments go
   * to ViewDataBinding, and the eight views are kept as final fields.
   */
  protected CoursePopupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, AppCompatImageView icCourseClosePop, AppCompatImageView ivTop,
      ShadowLayout slBottomButton, AppCompatTextView tvBuyButton, AppCompatTextView tvBuyNow,
      AppCompatTextView tvContent, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.icCourseClosePop = icCourseClosePop;
    this.ivTop = ivTop;
    this.slBottomButton = slBottomButton;
    this.tvBuyButton = tvBuyButton;
    this.tvBuyNow = tvBuyNow;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CoursePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged, so the library, not this method, decides whether
    // the view is added to root; a true flag with a null root gives it nothing to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoursePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoursePopupLayoutBinding>inflateInternal(inflater, R.layout.course_popup_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CoursePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated overload below with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoursePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false keep the inflated root detached and without parent layout params.
    return ViewDataBinding.<CoursePopupLayoutBinding>inflateInternal(inflater, R.layout.course_popup_layout, null, false, component);
  }

  @NonNull
  public static CoursePopupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoursePopupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a course_popup_layout tree; the binding the library returns is cast
    // to this type.
    return (CoursePopupLayoutBinding) ViewDataBinding.bind(component, view, R.layout.course_popup_layout);
  }
}
