/*
 * Binds the view_book_detail_new_book_selector layout and exposes a ConstraintLayout, a
 * RecyclerView and a plain View as final fields. Callers either inflate the layout or wrap an
 * existing root with bind. The short overloads fill in DataBindingUtil's default component and
 * forward to deprecated overloads, which call into ViewDataBinding.
 * ViewBookDetailNewBookSelectorBindingImpl supplies the views, taking them from slots 2, 3 and 1
 * of its lookup array.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavio.classroom.R;

public abstract class ViewBookDetailNewBookSelectorBinding extends ViewDataBinding {
  /**
   * Filled from the view with id layout_book_selector_panel; like the other fields, it is never
   * reassigned after construction.
   */
  @NonNull
  public final ConstraintLayout layoutBookSelectorPanel;

  @NonNull
  public final RecyclerView rvBookSelector;

  /**
   * Typed as a plain View, so only the base View API is available without a cast.
   */
  @NonNull
  public final View viewBookSelectorScrim;

  /**
   * The parameter order (panel, recycler, scrim) is what the Impl constructor matches when it
   * passes its slots 2, 3 and 1.
   */
  protected ViewBookDetailNewBookSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutBookSelectorPanel, RecyclerView rvBookSelector,
      View viewBookSelectorScrim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBookSelectorPanel = layoutBookSelectorPanel;
    this.rvBookSelector = rvBookSelector;
    this.viewBookSelectorScrim = viewBookSelectorScrim;
  }

  /**
   * Passing a non-null root lets the layout's own layout parameters be resolved even when
   * attachToRoot is false.
   */
  @NonNull
  public static ViewBookDetailNewBookSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_book_detail_new_book_selector, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewBookDetailNewBookSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_book_detail_new_book_selector and returns the binding
    // set up for it.
    return ViewDataBinding.<ViewBookDetailNewBookSelectorBinding>inflateInternal(inflater, R.layout.view_book_detail_new_book_selector, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and no attachment, so the returned root must be added to a container by the
   * caller.
   */
  @NonNull
  public static ViewBookDetailNewBookSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_book_detail_new_book_selector, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewBookDetailNewBookSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewBookDetailNewBookSelectorBinding>inflateInternal(inflater, R.layout.view_book_detail_new_book_selector, null, false, component);
  }

  /**
   * Expects the root view of an inflated view_book_detail_new_book_selector layout.
   */
  public static ViewBookDetailNewBookSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewBookDetailNewBookSelectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Argument order differs from the public overload: component first, then view, then the layout
    // id used to pick the binding.
    return (ViewBookDetailNewBookSelectorBinding)bind(component, view, R.layout.view_book_detail_new_book_selector);
  }
}
