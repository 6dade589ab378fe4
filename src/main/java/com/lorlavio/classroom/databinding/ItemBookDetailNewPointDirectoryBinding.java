/*
 * Holds typed references to the views of a directory row layout, plus the factory methods that
 * create or attach it through the data-binding library. Each inflate and bind overload delegates
 * with this layout's id. The library then picks the concrete subclass, whose constructor supplies
 * the views. The class keeps no state of its own beyond these final references.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public abstract class ItemBookDetailNewPointDirectoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPrefix;

  @NonNull
  public final TextView tvLastStudyBadge;

  @NonNull
  public final TextView tvTitle;

  protected ItemBookDetailNewPointDirectoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ImageView ivArrow, ImageView ivLock,
      ImageView ivPrefix, TextView tvLastStudyBadge, TextView tvTitle) {
    // _localFieldCount tells the base class how many observable objects to track for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivArrow = ivArrow;
    this.ivLock = ivLock;
    this.ivPrefix = ivPrefix;
    this.tvLastStudyBadge = tvLastStudyBadge;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemBookDetailNewPointDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookDetailNewPointDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the library adds the inflated view to root. Otherwise root only
    // lends layout params.
    return ViewDataBinding.<ItemBookDetailNewPointDirectoryBinding>inflateInternal(inflater, R.layout.item_book_detail_new_point_directory, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookDetailNewPointDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookDetailNewPointDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not applied until it is added to a
    // container.
    return ViewDataBinding.<ItemBookDetailNewPointDirectoryBinding>inflateInternal(inflater, R.layout.item_book_detail_new_point_directory, null, false, component);
  }

  public static ItemBookDetailNewPointDirectoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookDetailNewPointDirectoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this layout id, because the cast relies on the
    // library's mapping for it.
    return (ItemBookDetailNewPointDirectoryBinding)bind(component, view, R.layout.item_book_detail_new_point_directory);
  }
}
