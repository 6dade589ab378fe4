/*
 * Binds the view_book_detail_new_header layout and exposes a Material ShapeableImageView and two
 * TextViews as final, non-null fields. The inflate overloads create the layout, with or without a
 * parent, and the bind overloads wrap a root that already exists. Each variant without a component
 * fills in DataBindingUtil's default component and delegates to a deprecated variant, which calls
 * ViewDataBinding.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ViewBookDetailNewHeaderBinding extends ViewDataBinding {
  /**
   * Typed as ShapeableImageView rather than ImageView, so the shape API of that Material class is
   * usable without a cast.
   */
  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final TextView tvBookDesc;

  @NonNull
  public final TextView tvBookName;

  /**
   * The fields are assigned only after super has set up the root, and none are reassigned later.
   */
  protected ViewBookDetailNewHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView ivCover, TextView tvBookDesc, TextView tvBookName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvBookDesc = tvBookDesc;
    this.tvBookName = tvBookName;
  }

  /**
   * When attachToRoot is false, root is still used to build the layout parameters of the inflated
   * tree.
   */
  @NonNull
  public static ViewBookDetailNewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_book_detail_new_header, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewBookDetailNewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives the header layout id, and the generic type argument spares a cast.
    return ViewDataBinding.<ViewBookDetailNewHeaderBinding>inflateInternal(inflater, R.layout.view_book_detail_new_header, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the caller must place the returned root.
   */
  @NonNull
  public static ViewBookDetailNewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_book_detail_new_header, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewBookDetailNewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewBookDetailNewHeaderBinding>inflateInternal(inflater, R.layout.view_book_detail_new_header, null, false, component);
  }

  /**
   * The view passed in should be the root of an inflated view_book_detail_new_header layout.
   */
  public static ViewBookDetailNewHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewBookDetailNewHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because ViewDataBinding.bind returns the base type; the component goes first,
    // unlike the public signature.
    return (ViewBookDetailNewHeaderBinding)bind(component, view, R.layout.view_book_detail_new_header);
  }
}
