/*
 * Acts as the abstract data-binding type for the book-detail point drawer popup. It exposes five
 * child views as final fields, which the concrete subclass fills from its mapBindings result. The
 * static inflate and bind overloads all route to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.book_detail_new_point_drawer_popup. The non-deprecated
 * overloads supply DataBindingUtil.getDefaultComponent().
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

/** Binding for R.layout.book_detail_new_point_drawer_popup (written to match the other generated bindings). */
public abstract class BookDetailNewPointDrawerPopupBinding extends ViewDataBinding {
  /**
   * These fields are assigned once in the constructor, in the same order as its parameters, and
   * are never reassigned.
   */
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat panel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  /**
   * rvContent and tvEmpty are both exposed so callers can switch between the list and its empty
   * message.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvContent;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvEmpty;

  /**
   * The parameter order must match the order of the bindings[1] to bindings[5] casts in the
   * implementation; swapping two views of the same type would compile but wire the wrong view.
   */
  protected BookDetailNewPointDrawerPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.LinearLayoutCompat panel, androidx.appcompat.widget.AppCompatImageView ivClose, androidx.appcompat.widget.AppCompatTextView tvTitle, androidx.recyclerview.widget.RecyclerView rvContent, androidx.appcompat.widget.AppCompatTextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.panel = panel;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.rvContent = rvContent;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static BookDetailNewPointDrawerPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookDetailNewPointDrawerPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument gives the concrete binding built for this layout id the abstract return
    // type without a cast.
    return ViewDataBinding.<BookDetailNewPointDrawerPopupBinding>inflateInternal(inflater, R.layout.book_detail_new_point_drawer_popup, root, attachToRoot, component);
  }

  @NonNull
  public static BookDetailNewPointDrawerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookDetailNewPointDrawerPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false returns a detached tree that has no parent layout
    // parameters.
    return ViewDataBinding.<BookDetailNewPointDrawerPopupBinding>inflateInternal(inflater, R.layout.book_detail_new_point_drawer_popup, null, false, component);
  }

  public static BookDetailNewPointDrawerPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookDetailNewPointDrawerPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout, since the layout id passed alongside
    // chooses the binding class.
    return (BookDetailNewPointDrawerPopupBinding)bind(component, view, R.layout.book_detail_new_point_drawer_popup);
  }
}
