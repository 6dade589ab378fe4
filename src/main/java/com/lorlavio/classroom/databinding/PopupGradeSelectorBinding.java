/*
 * Exposes the single XRecyclerView of the popup_grade_selector layout as rvContent and provides
 * the static creation paths. Inflating goes through ViewDataBinding.inflateInternal and binding an
 * existing view goes through ViewDataBinding.bind, both keyed by R.layout.popup_grade_selector.
 * Overloads without a component use DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated variants.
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
import com.lorlavio.classroom.refactor.widget.XRecyclerView;

public abstract class PopupGradeSelectorBinding extends ViewDataBinding {
  /**
   * Typed as XRecyclerView, so callers use it without a cast.
   */
  @NonNull
  public final XRecyclerView rvContent;

  protected PopupGradeSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XRecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
  }

  @NonNull
  public static PopupGradeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and it also receives the view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupGradeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupGradeSelectorBinding>inflateInternal(inflater, R.layout.popup_grade_selector, root, attachToRoot, component);
  }

  @NonNull
  public static PopupGradeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupGradeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // somewhere.
    return ViewDataBinding.<PopupGradeSelectorBinding>inflateInternal(inflater, R.layout.popup_grade_selector, null, false, component);
  }

  public static PopupGradeSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupGradeSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library result; view is expected to be the root of a
    // popup_grade_selector layout.
    return (PopupGradeSelectorBinding)bind(component, view, R.layout.popup_grade_selector);
  }
}
