/*
 * Gives typed access to the views of the pop_recharge_coin layout: a ConstraintLayout, an image
 * view, an ORecyclerView, two text views, and payAgreement, which is a binding for a nested layout
 * rather than a plain view. The static inflate and bind methods reach the concrete binding through
 * ViewDataBinding helpers keyed on R.layout.pop_recharge_coin. A subclass such as
 * PopRechargeCoinBindingImpl then fills the six final fields through the protected constructor.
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
import com.lorlavio.classroom.widget.ORecyclerView;

public abstract class PopRechargeCoinBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout csBottom;

  @NonNull
  public final AppCompatImageView icClose;

  /**
   * Nested binding for the included layout; its own views are reached through this object, since
   * this class declares no fields for them.
   */
  @NonNull
  public final PayAgreementLayoutBinding payAgreement;

  @NonNull
  public final ORecyclerView rvChargeCoin;

  @NonNull
  public final AppCompatTextView tvPay;

  @NonNull
  public final AppCompatTextView tvPayMode;

  protected PopRechargeCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout csBottom, AppCompatImageView icClose, PayAgreementLayoutBinding payAgreement,
      ORecyclerView rvChargeCoin, AppCompatTextView tvPay, AppCompatTextView tvPayMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csBottom = csBottom;
    this.icClose = icClose;
    this.payAgreement = payAgreement;
    this.rvChargeCoin = rvChargeCoin;
    this.tvPay = tvPay;
    this.tvPayMode = tvPayMode;
  }

  /**
   * root lends layout parameters and receives the view only when attachToRoot is true; the default
   * component from DataBindingUtil is supplied.
   */
  @NonNull
  public static PopRechargeCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopRechargeCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopRechargeCoinBinding>inflateInternal(inflater, R.layout.pop_recharge_coin, root, attachToRoot, component);
  }

  @NonNull
  public static PopRechargeCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopRechargeCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopRechargeCoinBinding>inflateInternal(inflater, R.layout.pop_recharge_coin, null, false, component);
  }

  /**
   * Wraps an existing tree; the view must be the root of a pop_recharge_coin layout for the cast
   * to hold.
   */
  @NonNull
  public static PopRechargeCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopRechargeCoinBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopRechargeCoinBinding)bind(component, view, R.layout.pop_recharge_coin);
  }
}
