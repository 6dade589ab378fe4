/*
 * Gives typed final references to the four text views of pop_common, plus static inflate and bind
 * overloads that all pass R.layout.pop_common to ViewDataBinding. Overloads that take no component
 * use DataBindingUtil.getDefaultComponent(). A subclass must locate the views and pass them to the
 * constructor.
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

public abstract class PopCommonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvPopTips;

  @NonNull
  public final AppCompatTextView tvPopTitle;

  /**
   * Takes the views in alphabetical field order. Since all four share one type, only their
   * position keeps tvCancel and tvConfirm from being swapped.
   */
  protected PopCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvCancel, AppCompatTextView tvConfirm, AppCompatTextView tvPopTips,
      AppCompatTextView tvPopTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvPopTips = tvPopTips;
    this.tvPopTitle = tvPopTitle;
  }

  @NonNull
  public static PopCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopCommonBinding>inflateInternal(inflater, R.layout.pop_common, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving placement to the caller.
   */
  @NonNull
  public static PopCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopCommonBinding>inflateInternal(inflater, R.layout.pop_common, null, false, component);
  }

  /**
   * Binds an existing view hierarchy rather than inflating a new one.
   */
  public static PopCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopCommonBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopCommonBinding)bind(component, view, R.layout.pop_common);
  }
}
