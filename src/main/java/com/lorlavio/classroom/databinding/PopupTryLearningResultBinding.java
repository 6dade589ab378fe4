/*
 * Binds the trial-learning result popup layout to six typed views: an image, a content
 * LinearLayoutCompat, a ShadowLayout around the bottom button, and three text views for the buy
 * button, time and title. The views are created from R.layout.popup_try_learning_result by the
 * inflate overloads, or wrapped by bind when the tree already exists. Every overload without a
 * component uses DataBindingUtil's default component and delegates to the deprecated form that
 * takes one explicitly.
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

public abstract class PopupTryLearningResultBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icCourseVipPop;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final ShadowLayout slBottomButton;

  @NonNull
  public final AppCompatTextView tvBuyButton;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  protected PopupTryLearningResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icCourseVipPop, LinearLayoutCompat llContent,
      ShadowLayout slBottomButton, AppCompatTextView tvBuyButton, AppCompatTextView tvTime,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icCourseVipPop = icCourseVipPop;
    this.llContent = llContent;
    this.slBottomButton = slBottomButton;
    this.tvBuyButton = tvBuyButton;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupTryLearningResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the new tree to root. Passing false leaves it detached, and
    // root only shapes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupTryLearningResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal chooses the binding by the layout id, so changing
    // R.layout.popup_try_learning_result here would yield a binding of another type and break this
    // return type.
    return ViewDataBinding.<PopupTryLearningResultBinding>inflateInternal(inflater, R.layout.popup_try_learning_result, root, attachToRoot, component);
  }

  @NonNull
  public static PopupTryLearningResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupTryLearningResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent, so tvBuyButton and the other views are only shown once the caller
    // attaches getRoot() somewhere.
    return ViewDataBinding.<PopupTryLearningResultBinding>inflateInternal(inflater, R.layout.popup_try_learning_result, null, false, component);
  }

  public static PopupTryLearningResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupTryLearningResultBinding bind(@NonNull View view, @Nullable Object component) {
    // This works only on a view inflated from popup_try_learning_result. The layout id passed here
    // picks the binding type that the cast expects.
    return (PopupTryLearningResultBinding)bind(component, view, R.layout.popup_try_learning_result);
  }
}
