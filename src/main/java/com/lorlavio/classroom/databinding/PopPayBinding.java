/*
 * Typed holder for the single ORecyclerView of the pop_pay layout, set once by a subclass through
 * the protected constructor. The inflate overloads create the layout via
 * ViewDataBinding.inflateInternal, bind wraps an existing root, and the component-free overloads
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.widget.ORecyclerView;

public abstract class PopPayBinding extends ViewDataBinding {
  @NonNull
  public final ORecyclerView rvPay;

  /**
   * The only view reference is rvPay, which stays fixed for the binding's lifetime.
   */
  protected PopPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ORecyclerView rvPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPay = rvPay;
  }

  @NonNull
  public static PopPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root; false only uses root for layout parameters.
    return ViewDataBinding.<PopPayBinding>inflateInternal(inflater, R.layout.pop_pay, root, attachToRoot, component);
  }

  @NonNull
  public static PopPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returned root has no parent; the caller must attach it.
    return ViewDataBinding.<PopPayBinding>inflateInternal(inflater, R.layout.pop_pay, null, false, component);
  }

  public static PopPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopPayBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a pop_pay layout for the cast to succeed.
    return (PopPayBinding)bind(component, view, R.layout.pop_pay);
  }
}
