/*
 * Gives typed access to four text views of the popup_coin_exchange_confirm layout (cancel,
 * confirm, content and tips) and provides the static ways to create the binding. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.popup_coin_exchange_confirm, and
 * each bind overload ends in ViewDataBinding.bind with the same layout id, so the library chooses
 * the concrete subclass. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants.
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

public abstract class PopupCoinExchangeConfirmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvPopTips;

  /**
   * The four views are assigned once from subclass arguments and never reassigned, so the public
   * fields keep pointing at the same views.
   */
  protected PopupCoinExchangeConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvCancel, AppCompatTextView tvConfirm,
      AppCompatTextView tvContent, AppCompatTextView tvPopTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvPopTips = tvPopTips;
  }

  @NonNull
  public static PopupCoinExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil.setDefaultComponent, and
    // it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCoinExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is also added to root; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<PopupCoinExchangeConfirmBinding>inflateInternal(inflater, R.layout.popup_coin_exchange_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static PopupCoinExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCoinExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached, and its layout_
    // attributes wait for a parent.
    return ViewDataBinding.<PopupCoinExchangeConfirmBinding>inflateInternal(inflater, R.layout.popup_coin_exchange_confirm, null, false, component);
  }

  public static PopupCoinExchangeConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCoinExchangeConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result; view is expected to be the root of a
    // popup_coin_exchange_confirm layout.
    return (PopupCoinExchangeConfirmBinding)bind(component, view, R.layout.popup_coin_exchange_confirm);
  }
}
