/*
 * Declares the typed view fields of the item_empty_data layout for the data binding library and
 * offers static factories that inflate or bind that layout. Every factory delegates to
 * ViewDataBinding, which resolves the concrete binding from the layout id. The overloads that take
 * no component fill in DataBindingUtil's default component. The protected constructor sets the six
 * view fields once, and subclasses call it with views already found in the tree.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public abstract class ItemEmptyDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final LinearLayoutCompat llWhiteBtn;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvEmptyTips;

  @NonNull
  public final AppCompatTextView tvHeadName;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields from
   * it. Subclasses must pass the views in this parameter order, because each view is assigned by
   * position.
   */
  protected ItemEmptyDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat container, AppCompatImageView ivEmpty, LinearLayoutCompat llWhiteBtn,
      AppCompatTextView tvAction, AppCompatTextView tvEmptyTips, AppCompatTextView tvHeadName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivEmpty = ivEmpty;
    this.llWhiteBtn = llWhiteBtn;
    this.tvAction = tvAction;
    this.tvEmptyTips = tvEmptyTips;
    this.tvHeadName = tvHeadName;
  }

  @NonNull
  public static ItemEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is whatever DataBindingUtil.setDefaultComponent last
    // stored and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_empty_data under the given root and returns the
    // binding that the library maps to that layout id.
    return ViewDataBinding.<ItemEmptyDataBinding>inflateInternal(inflater, R.layout.item_empty_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attach, so the root gets no parent
    // layout parameters.
    return ViewDataBinding.<ItemEmptyDataBinding>inflateInternal(inflater, R.layout.item_empty_data, null, false, component);
  }

  public static ItemEmptyDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmptyDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument bind is the inherited ViewDataBinding method, not an overload here. It
    // resolves the binding for this layout id from the view before the cast.
    return (ItemEmptyDataBinding)bind(component, view, R.layout.item_empty_data);
  }
}
