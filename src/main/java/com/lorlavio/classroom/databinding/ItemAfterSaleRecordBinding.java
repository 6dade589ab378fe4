/*
 * Declares the data-binding base for the item_after_sale_record layout, holding nine typed child
 * views: a ConstraintLayout, a LinearLayoutCompat and seven text views. It extends ViewDataBinding
 * rather than being a plain view binding, so inflation and binding are delegated to the data
 * binding library. The library produces the instance and fills these fields through the protected
 * constructor. Each overload without a component argument forwards to its deprecated counterpart
 * using DataBindingUtil.getDefaultComponent(), so each pair differs only in where the component
 * comes from.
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

/**
 * Abstract, so instances come from the library's inflate and bind paths below rather than from
 * new.
 */
public abstract class ItemAfterSaleRecordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout csReturn;

  @NonNull
  public final LinearLayoutCompat llReject;

  @NonNull
  public final AppCompatTextView tvAfterSaleStatus;

  @NonNull
  public final AppCompatTextView tvApplyReason;

  @NonNull
  public final AppCompatTextView tvApplyTime;

  @NonNull
  public final AppCompatTextView tvRefundType;

  @NonNull
  public final AppCompatTextView tvRejectReason;

  @NonNull
  public final AppCompatTextView tvReturnAmount;

  @NonNull
  public final AppCompatTextView tvRevoke;

  /**
   * Protected so only subclasses call it. _bindingComponent, _root and _localFieldCount go
   * straight to ViewDataBinding, and the nine view arguments are stored unchanged.
   */
  protected ItemAfterSaleRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout csReturn, LinearLayoutCompat llReject, AppCompatTextView tvAfterSaleStatus,
      AppCompatTextView tvApplyReason, AppCompatTextView tvApplyTime,
      AppCompatTextView tvRefundType, AppCompatTextView tvRejectReason,
      AppCompatTextView tvReturnAmount, AppCompatTextView tvRevoke) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csReturn = csReturn;
    this.llReject = llReject;
    this.tvAfterSaleStatus = tvAfterSaleStatus;
    this.tvApplyReason = tvApplyReason;
    this.tvApplyTime = tvApplyTime;
    this.tvRefundType = tvRefundType;
    this.tvRejectReason = tvRejectReason;
    this.tvReturnAmount = tvReturnAmount;
    this.tvRevoke = tvRevoke;
  }

  @NonNull
  public static ItemAfterSaleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and fills in whatever default component
    // DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_after_sale_record, root,
   *     attachToRoot, component) instead.
   */
  @NonNull
  @Deprecated
  public static ItemAfterSaleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding for it; the explicit type
    // argument fixes the return type without a cast.
    return ViewDataBinding.<ItemAfterSaleRecordBinding>inflateInternal(inflater, R.layout.item_after_sale_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAfterSaleRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_after_sale_record, null, false,
   *     component) instead.
   */
  @NonNull
  @Deprecated
  public static ItemAfterSaleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment, so the root gets no parent-derived LayoutParams.
    return ViewDataBinding.<ItemAfterSaleRecordBinding>inflateInternal(inflater, R.layout.item_after_sale_record, null, false, component);
  }

  @NonNull
  public static ItemAfterSaleRecordBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   * @deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ItemAfterSaleRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's own static bind takes the layout id so the library picks the binding for
    // this layout. It returns the general binding type, hence the cast.
    return (ItemAfterSaleRecordBinding)bind(component, view, R.layout.item_after_sale_record);
  }
}
