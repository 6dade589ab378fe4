/*
 * Gives typed access to a text view with a button-style name, a close image, a plain View and a
 * WebView in pop_book_exchange_desc, with static inflate and bind factories. Overloads missing a
 * component argument get DataBindingUtil's default component and call the deprecated overloads.
 * Those deprecated overloads pass the pop_book_exchange_desc id on to ViewDataBinding.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public abstract class PopBookExchangeDescBinding extends ViewDataBinding {
  /**
   * Typed as AppCompatTextView despite its btn prefix, so it offers TextView methods, not Button
   * ones.
   */
  @NonNull
  public final AppCompatTextView btnGoExchange;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * A plain View; only base View methods are available on it.
   */
  @NonNull
  public final View vWebBottomFade;

  /**
   * The platform android.webkit.WebView, so loading content goes through the standard WebView API.
   */
  @NonNull
  public final WebView webExchangeDesc;

  protected PopBookExchangeDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnGoExchange, AppCompatImageView imgClose, View vWebBottomFade,
      WebView webExchangeDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoExchange = btnGoExchange;
    this.imgClose = imgClose;
    this.vWebBottomFade = vWebBottomFade;
    this.webExchangeDesc = webExchangeDesc;
  }

  @NonNull
  public static PopBookExchangeDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopBookExchangeDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree, WebView included, becomes a child of root right
    // away.
    return ViewDataBinding.<PopBookExchangeDescBinding>inflateInternal(inflater, R.layout.pop_book_exchange_desc, root, attachToRoot, component);
  }

  @NonNull
  public static PopBookExchangeDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopBookExchangeDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopBookExchangeDescBinding>inflateInternal(inflater, R.layout.pop_book_exchange_desc, null, false, component);
  }

  public static PopBookExchangeDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopBookExchangeDescBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopBookExchangeDescBinding)bind(component, view, R.layout.pop_book_exchange_desc);
  }
}
