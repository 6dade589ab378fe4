/*
 * Exposes three text views and a plain View from pop_apply_after_sale_type, together with static
 * inflate and bind helpers. Each helper that lacks a component argument fetches DataBindingUtil's
 * default component and delegates to a deprecated overload. Only those deprecated overloads call
 * into ViewDataBinding with the pop_apply_after_sale_type id.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public abstract class PopApplyAfterSaleTypeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvRefund;

  @NonNull
  public final AppCompatTextView tvReturnRefund;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vLine;

  protected PopApplyAfterSaleTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvCancel, AppCompatTextView tvRefund,
      AppCompatTextView tvReturnRefund, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvRefund = tvRefund;
    this.tvReturnRefund = tvReturnRefund;
    this.vLine = vLine;
  }

  @NonNull
  public static PopApplyAfterSaleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopApplyAfterSaleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopApplyAfterSaleTypeBinding>inflateInternal(inflater, R.layout.pop_apply_after_sale_type, root, attachToRoot, component);
  }

  @NonNull
  public static PopApplyAfterSaleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload below, which inflates with no parent, so the root
    // view gets no parent-derived layout parameters until it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopApplyAfterSaleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopApplyAfterSaleTypeBinding>inflateInternal(inflater, R.layout.pop_apply_after_sale_type, null, false, component);
  }

  public static PopApplyAfterSaleTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopApplyAfterSaleTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here must match the one the view was inflated from for the cast to this
    // type to hold.
    return (PopApplyAfterSaleTypeBinding)bind(component, view, R.layout.pop_apply_after_sale_type);
  }
}
