/*
 * Exposes the single title TextView of a sidebar item layout, along with inflate and bind
 * factories backed by the data-binding library. Every overload resolves to this layout's id and
 * returns the subclass the library maps to it, which passes the title view to the constructor.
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

public abstract class ItemBookDetailNewPointSidebarBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  protected ItemBookDetailNewPointSidebarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle) {
    // The base class receives the observable-field count that its subclass declares.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemBookDetailNewPointSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component for the common case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookDetailNewPointSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library handles attaching when attachToRoot is true, so callers should not add the view
    // again.
    return ViewDataBinding.<ItemBookDetailNewPointSidebarBinding>inflateInternal(inflater, R.layout.item_book_detail_new_point_sidebar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookDetailNewPointSidebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookDetailNewPointSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so no container layout params are applied yet.
    return ViewDataBinding.<ItemBookDetailNewPointSidebarBinding>inflateInternal(inflater, R.layout.item_book_detail_new_point_sidebar, null, false, component);
  }

  public static ItemBookDetailNewPointSidebarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookDetailNewPointSidebarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only for views inflated from this sidebar layout, since the cast relies on the
    // library's id-to-class mapping.
    return (ItemBookDetailNewPointSidebarBinding)bind(component, view, R.layout.item_book_detail_new_point_sidebar);
  }
}
