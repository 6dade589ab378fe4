/*
 * Declares the data-binding base for the dialog_book_detail_new_point_drawer layout, with typed
 * fields for its mask, panel, title, close control, list and empty-state text. All inflate and
 * bind overloads pass the layout id to ViewDataBinding helpers. Those helpers create the concrete
 * generated subclass and pass the located views into the protected constructor. Overloads without
 * a component argument use the app-wide default component.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavio.classroom.R;

public abstract class DialogBookDetailNewPointDrawerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout ivClose;

  @NonNull
  public final View mask;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount tells the base class how many observable fields the binding tracks. The views
   * arrive already resolved by the subclass, in this parameter order.
   */
  protected DialogBookDetailNewPointDrawerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout ivClose, View mask, LinearLayout panel,
      RecyclerView rvContent, TextView tvEmpty, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.mask = mask;
    this.panel = panel;
    this.rvContent = rvContent;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogBookDetailNewPointDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, then delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBookDetailNewPointDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout with the given root and attach flag and returns the
    // binding created for it.
    return ViewDataBinding.<DialogBookDetailNewPointDrawerBinding>inflateInternal(inflater, R.layout.dialog_book_detail_new_point_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBookDetailNewPointDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBookDetailNewPointDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach: the view is inflated standalone, and the caller must add
    // getRoot() to a hierarchy itself.
    return ViewDataBinding.<DialogBookDetailNewPointDrawerBinding>inflateInternal(inflater, R.layout.dialog_book_detail_new_point_drawer, null, false, component);
  }

  public static DialogBookDetailNewPointDrawerBinding bind(@NonNull View view) {
    // Uses the default component; callers who need a specific component use the deprecated
    // overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBookDetailNewPointDrawerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind maps the view and layout id to the generated binding. The cast holds because
    // that binding is created for this layout.
    return (DialogBookDetailNewPointDrawerBinding)bind(component, view, R.layout.dialog_book_detail_new_point_drawer);
  }
}
