/*
 * Offers inflate and bind factories for pop_select_text_book but exposes no views, since the
 * constructor takes none beyond the root. Each overload ends in ViewDataBinding.inflateInternal or
 * bind with that layout id, using DataBindingUtil.getDefaultComponent() when no component is
 * given.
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

/** Binding for R.layout.pop_select_text_book (written to match the other generated bindings). */
public abstract class PopSelectTextBookBinding extends ViewDataBinding {
  /**
   * Only the root is known to this class; callers reach inner views through getRoot().
   */
  protected PopSelectTextBookBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PopSelectTextBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSelectTextBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false keeps it detached while still using
    // root for layout parameters.
    return ViewDataBinding.<PopSelectTextBookBinding>inflateInternal(inflater, R.layout.pop_select_text_book, root, attachToRoot, component);
  }

  @NonNull
  public static PopSelectTextBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSelectTextBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopSelectTextBookBinding>inflateInternal(inflater, R.layout.pop_select_text_book, null, false, component);
  }

  public static PopSelectTextBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopSelectTextBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of this layout.
    return (PopSelectTextBookBinding)bind(component, view, R.layout.pop_select_text_book);
  }
}
