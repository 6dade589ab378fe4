/*
 * Exposes the views of the book detail resource page layout as ten typed, non-null fields, and
 * offers static factories that either inflate that layout or bind an existing view. Every factory
 * ends in one of two ViewDataBinding calls, inflateInternal or bind, keyed by
 * R.layout.view_book_detail_new_resource_page. The overloads that take no component pass
 * DataBindingUtil's default one. The class is abstract: a subclass looks the views up and hands
 * them to the protected constructor, which stores them once.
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

import net.center.blurview.ShapeBlurView;

public abstract class ViewBookDetailNewResourcePageBinding extends ViewDataBinding {
  @NonNull
  public final ShapeBlurView blurView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView ivBgImage;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLastStudy;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vTopInset;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the binding
   * tracks. The views arrive already resolved and are stored as given.
   */
  protected ViewBookDetailNewResourcePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeBlurView blurView, ConstraintLayout contentContainer,
      ImageView ivBgImage, ImageView ivEmpty, LinearLayout layoutEmpty, RecyclerView rvContent,
      TextView tvEmpty, TextView tvLastStudy, View vBg, View vTopInset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.contentContainer = contentContainer;
    this.ivBgImage = ivBgImage;
    this.ivEmpty = ivEmpty;
    this.layoutEmpty = layoutEmpty;
    this.rvContent = rvContent;
    this.tvEmpty = tvEmpty;
    this.tvLastStudy = tvLastStudy;
    this.vBg = vBg;
    this.vTopInset = vTopInset;
  }

  @NonNull
  public static ViewBookDetailNewResourcePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment through the component-taking overload, so the
    // caller must add the returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBookDetailNewResourcePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBookDetailNewResourcePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is given, it supplies layout parameters, and the inflated view is added to it only
    // when attachToRoot is true.
    return ViewDataBinding.<ViewBookDetailNewResourcePageBinding>inflateInternal(inflater, R.layout.view_book_detail_new_resource_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewBookDetailNewResourcePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewBookDetailNewResourcePageBinding>inflateInternal(inflater, R.layout.view_book_detail_new_resource_page, null, false, component);
  }

  public static ViewBookDetailNewResourcePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBookDetailNewResourcePageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding type fits the view. The result is cast to
    // this abstract type, so the caller gets whichever subclass was built.
    return (ViewBookDetailNewResourcePageBinding)bind(component, view, R.layout.view_book_detail_new_resource_page);
  }
}
