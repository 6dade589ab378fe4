/*
 * Gives typed access to the two text views of the pop_save_picture layout. Callers obtain it by
 * inflating that layout through inflate or by wrapping an existing tree with bind. Both routes end
 * in ViewDataBinding helpers that return the concrete binding for R.layout.pop_save_picture, which
 * passes the located views to the protected constructor.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public abstract class PopSavePictureBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvSave;

  protected PopSavePictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvCancel, AppCompatTextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  /**
   * root gives layout parameters and takes the view only if attachToRoot is true; the default
   * component from DataBindingUtil is used.
   */
  @NonNull
  public static PopSavePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSavePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopSavePictureBinding>inflateInternal(inflater, R.layout.pop_save_picture, root, attachToRoot, component);
  }

  /**
   * Uses no parent and does not attach, so the root view has no container layout parameters.
   */
  @NonNull
  public static PopSavePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSavePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopSavePictureBinding>inflateInternal(inflater, R.layout.pop_save_picture, null, false, component);
  }

  /**
   * The view has to be the root of a pop_save_picture tree for the cast to hold.
   */
  @NonNull
  public static PopSavePictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSavePictureBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopSavePictureBinding)bind(component, view, R.layout.pop_save_picture);
  }
}
