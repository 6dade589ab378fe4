/*
 * Exposes the views of the fragment_book_detail_new layout, including a pager, a navigation bar, a
 * banner container and a top overlay. Two of the fields are themselves bindings, bookSelector and
 * classifyTab, one for each included layout. Callers reach the views inside those included layouts
 * through the nested bindings, not through this class. Static factories inflate the layout through
 * ViewDataBinding.inflateInternal or wrap an existing view through ViewDataBinding.bind, always
 * with R.layout.fragment_book_detail_new. The concrete subclass passes the located views and
 * nested bindings to the protected constructor.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorlavio.classroom.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentBookDetailNewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * A nested binding, not a view. Its own fields give the views of the included book selector
   * layout, and its root is the included view.
   */
  @NonNull
  public final ViewBookDetailNewBookSelectorBinding bookSelector;

  /**
   * Also a nested binding, for the included classify tab layout. Its views are reached through
   * this field.
   */
  @NonNull
  public final ViewBookDetailNewClassifyTabBinding classifyTab;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeableImageView ivNavCover;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ConstraintLayout navBar;

  @NonNull
  public final LinearLayout topOverlayContainer;

  @NonNull
  public final TextView tvNavBookDesc;

  @NonNull
  public final TextView tvNavTitle;

  @NonNull
  public final ViewPager2 vpMainDirectory;

  /**
   * Stores nine views and two nested bindings. Each is assigned once, so this binding and its
   * nested bindings always refer to the same inflated tree.
   */
  protected FragmentBookDetailNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerContainer,
      ViewBookDetailNewBookSelectorBinding bookSelector,
      ViewBookDetailNewClassifyTabBinding classifyTab, ImageView ivBack,
      ShapeableImageView ivNavCover, ImageView ivShare, ConstraintLayout navBar,
      LinearLayout topOverlayContainer, TextView tvNavBookDesc, TextView tvNavTitle,
      ViewPager2 vpMainDirectory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.bookSelector = bookSelector;
    this.classifyTab = classifyTab;
    this.ivBack = ivBack;
    this.ivNavCover = ivNavCover;
    this.ivShare = ivShare;
    this.navBar = navBar;
    this.topOverlayContainer = topOverlayContainer;
    this.tvNavBookDesc = tvNavBookDesc;
    this.tvNavTitle = tvNavTitle;
    this.vpMainDirectory = vpMainDirectory;
  }

  @NonNull
  public static FragmentBookDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and defers to the four-argument form, which
    // passes root and attachToRoot through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a fixed layout id, the returned binding always matches fragment_book_detail_new.
    return ViewDataBinding.<FragmentBookDetailNewBinding>inflateInternal(inflater, R.layout.fragment_book_detail_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, leaving placement of the root to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBookDetailNewBinding>inflateInternal(inflater, R.layout.fragment_book_detail_new, null, false, component);
  }

  public static FragmentBookDetailNewBinding bind(@NonNull View view) {
    // The view should be the root of this layout, because the lookup below is keyed by its layout
    // id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookDetailNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding that ViewDataBinding.bind returns to this layout's type.
    return (FragmentBookDetailNewBinding)bind(component, view, R.layout.fragment_book_detail_new);
  }
}
