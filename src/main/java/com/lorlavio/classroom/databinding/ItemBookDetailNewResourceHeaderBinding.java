/*
 * Holds typed references to the views of a resource header row, with the same view types and names
 * as the content row but tied to its own layout id. Each inflate and bind overload hands that id
 * to the data-binding library, which returns the subclass whose constructor fills the fields. No
 * other state is kept.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public abstract class ItemBookDetailNewResourceHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivTitleIcon;

  @NonNull
  public final TextView tvLastStudy;

  @NonNull
  public final TextView tvTitle;

  protected ItemBookDetailNewResourceHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrow, ImageView ivLock, ImageView ivTitleIcon,
      TextView tvLastStudy, TextView tvTitle) {
    // Passes the observable-field count through to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivLock = ivLock;
    this.ivTitleIcon = ivTitleIcon;
    this.tvLastStudy = tvLastStudy;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemBookDetailNewResourceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookDetailNewResourceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is honoured by the library itself, so the view should not be added to root a
    // second time.
    return ViewDataBinding.<ItemBookDetailNewResourceHeaderBinding>inflateInternal(inflater, R.layout.item_book_detail_new_resource_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookDetailNewResourceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookDetailNewResourceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so container layout params come only when it is added somewhere.
    return ViewDataBinding.<ItemBookDetailNewResourceHeaderBinding>inflateInternal(inflater, R.layout.item_book_detail_new_resource_header, null, false, component);
  }

  public static ItemBookDetailNewResourceHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookDetailNewResourceHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binding a view from any other layout does not produce this type, since the cast trusts the
    // mapping for this header id.
    return (ItemBookDetailNewResourceHeaderBinding)bind(component, view, R.layout.item_book_detail_new_resource_header);
  }
}
