/*
 * Gives typed access to six views of the pop_exchange_failed layout, filled once by a subclass
 * through the protected constructor and then read from the public final fields. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.pop_exchange_failed, while bind
 * attaches to a view that is already inflated. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variants.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public abstract class PopExchangeFailedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llBalance;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvExchangeCharge;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameter order is fixed and must match what a subclass passes; a swap of two same-typed text
   * views would compile but point each field at the wrong view.
   */
  protected PopExchangeFailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llBalance, AppCompatTextView tvBalance, AppCompatTextView tvCancel,
      AppCompatTextView tvConfirm, AppCompatTextView tvExchangeCharge, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBalance = llBalance;
    this.tvBalance = tvBalance;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvExchangeCharge = tvExchangeCharge;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopExchangeFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopExchangeFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new layout is added to root and root must not be null; with false
    // root only shapes the layout parameters.
    return ViewDataBinding.<PopExchangeFailedBinding>inflateInternal(inflater, R.layout.pop_exchange_failed, root, attachToRoot, component);
  }

  @NonNull
  public static PopExchangeFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopExchangeFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is returned unattached and layout parameters
    // from the XML root are not applied against a container.
    return ViewDataBinding.<PopExchangeFailedBinding>inflateInternal(inflater, R.layout.pop_exchange_failed, null, false, component);
  }

  public static PopExchangeFailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopExchangeFailedBinding bind(@NonNull View view, @Nullable Object component) {
    // Only works on the root of a pop_exchange_failed layout; the result is cast to this type.
    return (PopExchangeFailedBinding)bind(component, view, R.layout.pop_exchange_failed);
  }
}
