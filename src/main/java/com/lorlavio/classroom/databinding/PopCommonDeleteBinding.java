/*
 * Exposes the four text views and the plain view of the pop_common_delete layout as public final
 * fields. Static helpers either inflate that layout into a new binding or wrap a tree already
 * inflated from it. Overloads lacking a component argument obtain DataBindingUtil's default
 * component and delegate to the component-taking versions, which alone name
 * R.layout.pop_common_delete.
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

public abstract class PopCommonDeleteBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvMiddle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vMiddle;

  /**
   * View parameters come in alphabetical field order, and a subclass must pass its views in
   * exactly this order; the four text views share a type, so a swapped pair would still compile
   * and fill the wrong fields.
   */
  protected PopCommonDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvCancel, AppCompatTextView tvDelete, AppCompatTextView tvMiddle,
      AppCompatTextView tvTitle, View vMiddle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvMiddle = tvMiddle;
    this.tvTitle = tvTitle;
    this.vMiddle = vMiddle;
  }

  @NonNull
  public static PopCommonDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopCommonDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopCommonDeleteBinding>inflateInternal(inflater, R.layout.pop_common_delete, root, attachToRoot, component);
  }

  @NonNull
  public static PopCommonDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopCommonDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopCommonDeleteBinding>inflateInternal(inflater, R.layout.pop_common_delete, null, false, component);
  }

  public static PopCommonDeleteBinding bind(@NonNull View view) {
    // Bind only the root of a pop_common_delete tree: the layout id passed below decides which
    // binding is built, and the cast assumes it is this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopCommonDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopCommonDeleteBinding)bind(component, view, R.layout.pop_common_delete);
  }
}
