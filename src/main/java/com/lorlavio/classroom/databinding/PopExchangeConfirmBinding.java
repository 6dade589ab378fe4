/*
 * Typed holder for four views of the pop_exchange_confirm layout, kept in final fields that a
 * concrete subclass fills through the protected constructor. The static inflate overloads build
 * the layout through ViewDataBinding.inflateInternal, and bind wraps a root that was already
 * inflated. The short overloads supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones that take the component explicitly.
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

public abstract class PopExchangeConfirmBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout csContent;

  @NonNull
  public final AppCompatImageView imgExchange;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirmExchange;

  /**
   * Only subclasses call this, passing views already located in the layout in this exact order;
   * the final fields then hold them for the binding's lifetime.
   */
  protected PopExchangeConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout csContent, AppCompatImageView imgExchange, AppCompatTextView tvCancel,
      AppCompatTextView tvConfirmExchange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csContent = csContent;
    this.imgExchange = imgExchange;
    this.tvCancel = tvCancel;
    this.tvConfirmExchange = tvConfirmExchange;
  }

  @NonNull
  public static PopExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its root; when attachToRoot
    // is false, root only supplies layout parameters and may be null.
    return ViewDataBinding.<PopExchangeConfirmBinding>inflateInternal(inflater, R.layout.pop_exchange_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static PopExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and the caller must add it
    // to a hierarchy itself.
    return ViewDataBinding.<PopExchangeConfirmBinding>inflateInternal(inflater, R.layout.pop_exchange_confirm, null, false, component);
  }

  public static PopExchangeConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopExchangeConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated pop_exchange_confirm layout; the cast relies on the
    // library returning that layout's binding.
    return (PopExchangeConfirmBinding)bind(component, view, R.layout.pop_exchange_confirm);
  }
}
