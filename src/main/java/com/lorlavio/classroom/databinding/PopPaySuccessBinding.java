/*
 * Typed holder for twelve views of the pop_pay_success layout: three ConstraintLayout rows, two
 * images, a price container and six text views, all set once through the protected constructor.
 * PopPaySuccessBindingImpl supplies them after locating each view by id in the inflated tree. The
 * inflate overloads reach ViewDataBinding.inflateInternal with R.layout.pop_pay_success, bind
 * wraps an existing root, and overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class PopPaySuccessBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout csOrderNum;

  @NonNull
  public final ConstraintLayout csOrderPay;

  @NonNull
  public final ConstraintLayout csOrderTime;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgTop;

  @NonNull
  public final LinearLayoutCompat llPrice;

  @NonNull
  public final AppCompatTextView tvLeftAction;

  @NonNull
  public final AppCompatTextView tvOrderNum;

  @NonNull
  public final AppCompatTextView tvOrderPay;

  @NonNull
  public final AppCompatTextView tvOrderTime;

  @NonNull
  public final AppCompatTextView tvPayAmount;

  @NonNull
  public final AppCompatTextView tvRightAction;

  /**
   * Views arrive in this parameter order, which PopPaySuccessBindingImpl matches argument by
   * argument; for example its first argument is slot 5 (cs_order_num) and its second is slot 9
   * (cs_order_pay). Many parameters share a type, so a reorder here compiles but misroutes fields
   * unless the subclass changes too.
   */
  protected PopPaySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout csOrderNum, ConstraintLayout csOrderPay, ConstraintLayout csOrderTime,
      AppCompatImageView imgClose, AppCompatImageView imgTop, LinearLayoutCompat llPrice,
      AppCompatTextView tvLeftAction, AppCompatTextView tvOrderNum, AppCompatTextView tvOrderPay,
      AppCompatTextView tvOrderTime, AppCompatTextView tvPayAmount, AppCompatTextView tvRightAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csOrderNum = csOrderNum;
    this.csOrderPay = csOrderPay;
    this.csOrderTime = csOrderTime;
    this.imgClose = imgClose;
    this.imgTop = imgTop;
    this.llPrice = llPrice;
    this.tvLeftAction = tvLeftAction;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderPay = tvOrderPay;
    this.tvOrderTime = tvOrderTime;
    this.tvPayAmount = tvPayAmount;
    this.tvRightAction = tvRightAction;
  }

  @NonNull
  public static PopPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters; with true the layout is added
    // to root, which then must not be null.
    return ViewDataBinding.<PopPaySuccessBinding>inflateInternal(inflater, R.layout.pop_pay_success, root, attachToRoot, component);
  }

  @NonNull
  public static PopPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is returned detached and needs adding to a hierarchy by
    // the caller.
    return ViewDataBinding.<PopPaySuccessBinding>inflateInternal(inflater, R.layout.pop_pay_success, null, false, component);
  }

  public static PopPaySuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopPaySuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a pop_pay_success layout; the cast depends on the library returning
    // that layout's binding.
    return (PopPaySuccessBinding)bind(component, view, R.layout.pop_pay_success);
  }
}
