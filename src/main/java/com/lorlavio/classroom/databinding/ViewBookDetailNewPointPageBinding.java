/*
 * Binds the view_book_detail_new_point_page layout, the largest here, and exposes fifteen final,
 * non-null views. These include a ShapeBlurView from the net.center.blurview library and the app's
 * own BookDetailNewResourceLeftScrollView. Callers inflate the layout or wrap an existing root
 * through bind. Overloads without a component substitute DataBindingUtil's default component and
 * forward to the deprecated ones. ViewBookDetailNewPointPageBindingImpl finds the views in one
 * tree walk and passes them in this constructor's alphabetical parameter order.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.ui.fragment.newbook.BookDetailNewResourceLeftScrollView;

import net.center.blurview.ShapeBlurView;

public abstract class ViewBookDetailNewPointPageBinding extends ViewDataBinding {
  /**
   * Declared as ShapeBlurView, so that library's API is reachable without a cast; the Impl takes
   * it from slot 5.
   */
  @NonNull
  public final ShapeBlurView blurView;

  /**
   * Holds the view with id content_container, which the Impl reads from slot 4.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView ivBgImage;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivNorBg;

  /**
   * Filled from slot 10 (iv_sticky_first_category_prefix); it is distinct from ivNorBg at slot 6
   * and ivBgImage at slot 2.
   */
  @NonNull
  public final ImageView ivStickyFirstCategoryPrefix;

  /**
   * Filled from slot 12 (layout_empty); it is separate from layoutStickyFirstCategory, which comes
   * from slot 9.
   */
  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutStickyFirstCategory;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Despite the rv prefix, this field is typed as BookDetailNewResourceLeftScrollView, not
   * RecyclerView, so callers get that class's methods directly.
   */
  @NonNull
  public final BookDetailNewResourceLeftScrollView rvLeft;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLastStudy;

  @NonNull
  public final TextView tvStickyFirstCategory;

  /**
   * Typed as a plain View, like vTopInset below, so only the View API is available on both.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vTopInset;

  /**
   * The fifteen views arrive in alphabetical order of field name; the Impl maps slot numbers onto
   * this order, so reordering parameters would assign the wrong views.
   */
  protected ViewBookDetailNewPointPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeBlurView blurView, ConstraintLayout contentContainer,
      ImageView ivBgImage, ImageView ivEmpty, ImageView ivNorBg,
      ImageView ivStickyFirstCategoryPrefix, LinearLayout layoutEmpty,
      LinearLayout layoutStickyFirstCategory, RecyclerView rvContent,
      BookDetailNewResourceLeftScrollView rvLeft, TextView tvEmpty, TextView tvLastStudy,
      TextView tvStickyFirstCategory, View vBg, View vTopInset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.contentContainer = contentContainer;
    this.ivBgImage = ivBgImage;
    this.ivEmpty = ivEmpty;
    this.ivNorBg = ivNorBg;
    this.ivStickyFirstCategoryPrefix = ivStickyFirstCategoryPrefix;
    this.layoutEmpty = layoutEmpty;
    this.layoutStickyFirstCategory = layoutStickyFirstCategory;
    this.rvContent = rvContent;
    this.rvLeft = rvLeft;
    this.tvEmpty = tvEmpty;
    this.tvLastStudy = tvLastStudy;
    this.tvStickyFirstCategory = tvStickyFirstCategory;
    this.vBg = vBg;
    this.vTopInset = vTopInset;
  }

  /**
   * root supplies layout parameters, and with attachToRoot true it also receives the inflated tree
   * as a child.
   */
  @NonNull
  public static ViewBookDetailNewPointPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_book_detail_new_point_page, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewBookDetailNewPointPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives the point page layout id; the type argument makes the result this
    // binding without a cast.
    return ViewDataBinding.<ViewBookDetailNewPointPageBinding>inflateInternal(inflater, R.layout.view_book_detail_new_point_page, root, attachToRoot, component);
  }

  /**
   * Passes a null parent, so the caller must attach the returned root.
   */
  @NonNull
  public static ViewBookDetailNewPointPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_book_detail_new_point_page, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewBookDetailNewPointPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewBookDetailNewPointPageBinding>inflateInternal(inflater, R.layout.view_book_detail_new_point_page, null, false, component);
  }

  /**
   * The view should be the root of an inflated view_book_detail_new_point_page layout.
   */
  public static ViewBookDetailNewPointPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewBookDetailNewPointPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast from the base ViewDataBinding result; the component comes first in this internal call.
    return (ViewBookDetailNewPointPageBinding)bind(component, view, R.layout.view_book_detail_new_point_page);
  }
}
