/*
 * Holds the list and the cancel and confirm texts of pop_select_relation as final view fields, and
 * offers inflate and bind factories for that layout. A subclass locates the views and passes them
 * to the constructor. The static methods route through ViewDataBinding.inflateInternal or bind,
 * using DataBindingUtil.getDefaultComponent() when the caller gives no component.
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

/** Binding for R.layout.pop_select_relation (written to match the other generated bindings). */
public abstract class PopSelectRelationBinding extends ViewDataBinding {
  @NonNull
  public final com.lorlavio.classroom.refactor.widget.XRecyclerView rvRelation;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCancel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvConfirm;

  /**
   * _localFieldCount is handed straight to ViewDataBinding, which sizes its observed-field
   * tracking by it.
   */
  protected PopSelectRelationBinding(Object _bindingComponent, View _root, int _localFieldCount, com.lorlavio.classroom.refactor.widget.XRecyclerView rvRelation, androidx.appcompat.widget.AppCompatTextView tvCancel, androidx.appcompat.widget.AppCompatTextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRelation = rvRelation;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static PopSelectRelationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form, which holds the actual inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSelectRelationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopSelectRelationBinding>inflateInternal(inflater, R.layout.pop_select_relation, root, attachToRoot, component);
  }

  @NonNull
  public static PopSelectRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSelectRelationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no root, the layout parameters of the XML root element are not applied by a parent.
    return ViewDataBinding.<PopSelectRelationBinding>inflateInternal(inflater, R.layout.pop_select_relation, null, false, component);
  }

  public static PopSelectRelationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopSelectRelationBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns whatever binding the lookup yields for view, cast to this type.
    return (PopSelectRelationBinding)bind(component, view, R.layout.pop_select_relation);
  }
}
