/*
 * Holds typed references to the views of a chapter row layout, plus factory methods that create or
 * attach that layout through the data-binding library. Every overload ends in
 * ViewDataBinding.inflateInternal or the static bind with this layout's id. The library chooses
 * the concrete subclass for that id, and that subclass's constructor is where each final field
 * gets its view. This class keeps no state beyond these references.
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

public abstract class ItemBookDetailNewPointChapterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvLastStudyBadge;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipTag;

  protected ItemBookDetailNewPointChapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ImageView ivArrow, ImageView ivLock,
      TextView tvLastStudyBadge, TextView tvPage, TextView tvTitle, TextView tvVipTag) {
    // _localFieldCount is the number of observable objects the base class watches for change
    // callbacks. The concrete chapter binding passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivArrow = ivArrow;
    this.ivLock = ivLock;
    this.tvLastStudyBadge = tvLastStudyBadge;
    this.tvPage = tvPage;
    this.tvTitle = tvTitle;
    this.tvVipTag = tvVipTag;
  }

  @NonNull
  public static ItemBookDetailNewPointChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not choose one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookDetailNewPointChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to the library, which adds the view to root itself when it is
    // true, unlike the view-binding classes that add it by hand.
    return ViewDataBinding.<ItemBookDetailNewPointChapterBinding>inflateInternal(inflater, R.layout.item_book_detail_new_point_chapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookDetailNewPointChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookDetailNewPointChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not turned into layout params until the
    // view is added to a container.
    return ViewDataBinding.<ItemBookDetailNewPointChapterBinding>inflateInternal(inflater, R.layout.item_book_detail_new_point_chapter, null, false, component);
  }

  public static ItemBookDetailNewPointChapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookDetailNewPointChapterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static base-class bind resolves the binding class registered for this layout id, and the
    // cast depends on that. The view must come from this layout.
    return (ItemBookDetailNewPointChapterBinding)bind(component, view, R.layout.item_book_detail_new_point_chapter);
  }
}
