/*
 * Holds fourteen final references into the pop_common__task_progress layout: three constraint
 * layouts, two linear layouts, two images and seven text views. Static factories build the binding
 * by inflating that layout or by wrapping a tree already inflated from it. Calls without a
 * component fill in DataBindingUtil.getDefaultComponent() and forward, so the layout id appears
 * only in the component-taking inflate and bind overloads. The concrete subclass decides which
 * found view goes into which constructor slot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public abstract class PopCommonTaskProgressBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout csContent;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgTaskProgressTop;

  @NonNull
  public final LinearLayoutCompat llProgress;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final ConstraintLayout popupContainer;

  /**
   * Despite its name this is an ordinary view field; in the static inflate overloads the parameter
   * also called root is the parent ViewGroup, a different object.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvAccumulationComplete;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTodayComplete;

  @NonNull
  public final AppCompatTextView tvTodayDuration;

  /**
   * Receives every view in alphabetical field order; callers must keep this order, since several
   * parameters share a type and a swap would still compile.
   */
  protected PopCommonTaskProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout csContent, AppCompatImageView imgClose,
      AppCompatImageView imgTaskProgressTop, LinearLayoutCompat llProgress,
      LinearLayoutCompat llTop, ConstraintLayout popupContainer, ConstraintLayout root,
      AppCompatTextView tvAccumulationComplete, AppCompatTextView tvLeft, AppCompatTextView tvRight,
      AppCompatTextView tvTips, AppCompatTextView tvTitle, AppCompatTextView tvTodayComplete,
      AppCompatTextView tvTodayDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csContent = csContent;
    this.imgClose = imgClose;
    this.imgTaskProgressTop = imgTaskProgressTop;
    this.llProgress = llProgress;
    this.llTop = llTop;
    this.popupContainer = popupContainer;
    this.root = root;
    this.tvAccumulationComplete = tvAccumulationComplete;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTodayComplete = tvTodayComplete;
    this.tvTodayDuration = tvTodayDuration;
  }

  @NonNull
  public static PopCommonTaskProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopCommonTaskProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource id carries a double underscore and has to stay in step with the layout file
    // name, or R.layout will have no such field.
    return ViewDataBinding.<PopCommonTaskProgressBinding>inflateInternal(inflater, R.layout.pop_common__task_progress, root, attachToRoot, component);
  }

  @NonNull
  public static PopCommonTaskProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopCommonTaskProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attachToRoot false: the returned binding's root is unattached and has no
    // parent layout params.
    return ViewDataBinding.<PopCommonTaskProgressBinding>inflateInternal(inflater, R.layout.pop_common__task_progress, null, false, component);
  }

  public static PopCommonTaskProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopCommonTaskProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on the root of a pop_common__task_progress tree; the cast relies on the binding built
    // for that layout id being this class.
    return (PopCommonTaskProgressBinding)bind(component, view, R.layout.pop_common__task_progress);
  }
}
