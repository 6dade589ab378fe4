/*
 * Declares the typed fields for the pop_ai_condition_center data-binding layout, a
 * ConstraintLayout content area holding a title, tips, a confirm label and a purchased row. The
 * class is abstract; its inflate and bind overloads delegate to ViewDataBinding helpers that
 * create the binding instance for R.layout.pop_ai_condition_center. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and then follow the same path as the
 * deprecated overloads that take a component.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public abstract class PopAiConditionCenterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout csContent;

  @NonNull
  public final LinearLayoutCompat llPurchased;

  @NonNull
  public final AppCompatTextView tvAiPurchased;

  @NonNull
  public final AppCompatTextView tvOk;

  @NonNull
  public final AppCompatTextView tvPurchaseTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The first three arguments are passed to ViewDataBinding; the remaining six are the child
   * views, stored once and never reassigned.
   */
  protected PopAiConditionCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout csContent, LinearLayoutCompat llPurchased,
      AppCompatTextView tvAiPurchased, AppCompatTextView tvOk, AppCompatTextView tvPurchaseTips,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csContent = csContent;
    this.llPurchased = llPurchased;
    this.tvAiPurchased = tvAiPurchased;
    this.tvOk = tvOk;
    this.tvPurchaseTips = tvPurchaseTips;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopAiConditionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; attachToRoot set to true with a null root
    // would fail once the inflater tries to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopAiConditionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout through the data-binding machinery, which also creates
    // the binding for it, typed here as this class.
    return ViewDataBinding.<PopAiConditionCenterBinding>inflateInternal(inflater, R.layout.pop_ai_condition_center, root, attachToRoot, component);
  }

  @NonNull
  public static PopAiConditionCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopAiConditionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated tree is not attached and has no parent, so its root keeps only its own layout
    // params.
    return ViewDataBinding.<PopAiConditionCenterBinding>inflateInternal(inflater, R.layout.pop_ai_condition_center, null, false, component);
  }

  public static PopAiConditionCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopAiConditionCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an already inflated view of this layout and casts it to this type.
    return (PopAiConditionCenterBinding)bind(component, view, R.layout.pop_ai_condition_center);
  }
}
