/*
 * Exposes the single title TextView of a left-column resource item layout, with inflate and bind
 * factories backed by the data-binding library. Every overload funnels into this layout's id, and
 * the library returns the subclass that supplies the title view.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public abstract class ItemBookDetailNewResourceLeftBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  protected ItemBookDetailNewResourceLeftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle) {
    // The base class receives the observable-field count that its subclass declares.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemBookDetailNewResourceLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component for the common case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookDetailNewResourceLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the library adds the inflated view to root itself.
    return ViewDataBinding.<ItemBookDetailNewResourceLeftBinding>inflateInternal(inflater, R.layout.item_book_detail_new_resource_left, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookDetailNewResourceLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookDetailNewResourceLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout params from a container are applied only once the view is
    // added.
    return ViewDataBinding.<ItemBookDetailNewResourceLeftBinding>inflateInternal(inflater, R.layout.item_book_detail_new_resource_left, null, false, component);
  }

  public static ItemBookDetailNewResourceLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookDetailNewResourceLeftBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for views inflated from this left-item layout, since the cast relies on the
    // library's id-to-class mapping.
    return (ItemBookDetailNewResourceLeftBinding)bind(component, view, R.layout.item_book_detail_new_resource_left);
  }
}
