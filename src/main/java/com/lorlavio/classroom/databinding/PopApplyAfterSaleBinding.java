/*
 * Gives typed access to one image view and three text views inside the pop_apply_after_sale
 * layout. Its static helpers produce an instance either by inflating that layout or by wrapping a
 * view already inflated from it. The helpers come in pairs: each one without a component argument
 * looks up DataBindingUtil's default component and hands off to its deprecated counterpart, which
 * calls ViewDataBinding's inflateInternal or bind with this layout's id.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public abstract class PopApplyAfterSaleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgTop;

  @NonNull
  public final AppCompatTextView tvApply;

  @NonNull
  public final AppCompatTextView tvContact;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Callers never construct this directly; inflate and bind supply the views found in the layout,
   * and each final field keeps that same reference for the binding's lifetime.
   */
  protected PopApplyAfterSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgTop, AppCompatTextView tvApply, AppCompatTextView tvContact,
      AppCompatTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTop = imgTop;
    this.tvApply = tvApply;
    this.tvContact = tvContact;
    this.tvContent = tvContent;
  }

  @NonNull
  public static PopApplyAfterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new hierarchy is added to root; with false, root only contributes
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopApplyAfterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopApplyAfterSaleBinding>inflateInternal(inflater, R.layout.pop_apply_after_sale, root, attachToRoot, component);
  }

  @NonNull
  public static PopApplyAfterSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopApplyAfterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopApplyAfterSaleBinding>inflateInternal(inflater, R.layout.pop_apply_after_sale, null, false, component);
  }

  public static PopApplyAfterSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopApplyAfterSaleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed with the view decides which binding type is built for it, which is what
    // lets this cast hold.
    return (PopApplyAfterSaleBinding)bind(component, view, R.layout.pop_apply_after_sale);
  }
}
