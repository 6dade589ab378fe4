/*
 * Wraps pop_book_resource_list, exposing the ORecyclerView rvBook, and supplies static inflate and
 * bind factories; those without a component argument pass DataBindingUtil's default component to
 * their deprecated twins.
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

public abstract class PopBookResourceListBinding extends ViewDataBinding {
  @NonNull
  public final ORecyclerView rvBook;

  /**
   * Receives only rvBook besides the base arguments, since it is the sole view field this class
   * declares.
   */
  protected PopBookResourceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ORecyclerView rvBook) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBook = rvBook;
  }

  @NonNull
  public static PopBookResourceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the deprecated overload with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopBookResourceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopBookResourceListBinding>inflateInternal(inflater, R.layout.pop_book_resource_list, root, attachToRoot, component);
  }

  @NonNull
  public static PopBookResourceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopBookResourceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root view is detached and must be added to a container by
    // the caller.
    return ViewDataBinding.<PopBookResourceListBinding>inflateInternal(inflater, R.layout.pop_book_resource_list, null, false, component);
  }

  public static PopBookResourceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopBookResourceListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from pop_book_resource_list rather than inflating anew.
    return (PopBookResourceListBinding)bind(component, view, R.layout.pop_book_resource_list);
  }
}
