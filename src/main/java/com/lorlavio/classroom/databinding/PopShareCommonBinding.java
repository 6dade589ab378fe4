/*
 * Exposes an XRecyclerView list and a cancel text from pop_share_common as final fields, with
 * inflate and bind factories for that layout. The constructor stores what a subclass passes. The
 * factories go through ViewDataBinding.inflateInternal or bind with R.layout.pop_share_common, and
 * fall back to DataBindingUtil.getDefaultComponent() when no component is given.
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

/** Binding for R.layout.pop_share_common (written to match the other generated bindings). */
public abstract class PopShareCommonBinding extends ViewDataBinding {
  @NonNull
  public final com.lorlavio.classroom.refactor.widget.XRecyclerView rvSharePlatform;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCancel;

  /**
   * Keeps the two views for the binding's lifetime; the final fields cannot be repointed after
   * construction.
   */
  protected PopShareCommonBinding(Object _bindingComponent, View _root, int _localFieldCount, com.lorlavio.classroom.refactor.widget.XRecyclerView rvSharePlatform, androidx.appcompat.widget.AppCompatTextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSharePlatform = rvSharePlatform;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static PopShareCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopShareCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument sets the result type, so the layout must map to a subclass of this
    // class.
    return ViewDataBinding.<PopShareCommonBinding>inflateInternal(inflater, R.layout.pop_share_common, root, attachToRoot, component);
  }

  @NonNull
  public static PopShareCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopShareCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopShareCommonBinding>inflateInternal(inflater, R.layout.pop_share_common, null, false, component);
  }

  public static PopShareCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopShareCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses or builds the binding for view; the cast assumes the view came from pop_share_common.
    return (PopShareCommonBinding)bind(component, view, R.layout.pop_share_common);
  }
}
