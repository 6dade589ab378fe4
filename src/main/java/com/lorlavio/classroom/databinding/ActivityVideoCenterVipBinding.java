/*
 * Gives activity code typed, final references to the views of the activity_video_center_vip
 * layout, so it does not need findViewById. The static inflate and bind factories resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, always with
 * R.layout.activity_video_center_vip. The concrete subclass ActivityVideoCenterVipBindingImpl,
 * below, finds each view in the inflated tree and hands it to the protected constructor here. The
 * overloads that take no component argument substitute DataBindingUtil.getDefaultComponent(), so
 * callers normally use inflate(inflater), inflate(inflater, parent, attach) or bind(view).
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.VerticalFlipTextView;
import com.lorlavio.classroom.refactor.widget.XRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivityVideoCenterVipBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout csSearchBar;

  @NonNull
  public final ConstraintLayout csTopTitle;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgClassificationDrop;

  @NonNull
  public final AppCompatImageView imgFire;

  @NonNull
  public final AppCompatImageView imgHotDrop;

  @NonNull
  public final AppCompatImageView imgSortDrop;

  @NonNull
  public final AppCompatImageView ivTopBg;

  @NonNull
  public final LinearLayoutCompat llClassification;

  @NonNull
  public final LinearLayoutCompat llCondition;

  @NonNull
  public final LinearLayoutCompat llFilter;

  @NonNull
  public final LinearLayoutCompat llHeaderContainer;

  @NonNull
  public final LinearLayoutCompat llHot;

  /**
   * refresh and refreshAlbum share the XRefreshLayout type but come from different ids
   * (R.id.refresh and R.id.refresh_album), so they are two separate views.
   */
  @NonNull
  public final XRefreshLayout refresh;

  @NonNull
  public final XRefreshLayout refreshAlbum;

  @NonNull
  public final AppCompatTextView tvCenterName;

  @NonNull
  public final AppCompatTextView tvClassification;

  @NonNull
  public final AppCompatTextView tvFilterName;

  @NonNull
  public final AppCompatTextView tvSearch;

  /**
   * Unlike the other text fields this one is a VerticalFlipTextView, so code that works on it must
   * use that type rather than AppCompatTextView.
   */
  @NonNull
  public final VerticalFlipTextView tvSearchHint;

  @NonNull
  public final AppCompatTextView tvSortName;

  @NonNull
  public final AppCompatTextView tvTopGrade;

  /**
   * vLine, vVideoCenterBg and vVideoTop are typed as plain View, so only View methods are
   * reachable on them without a cast.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vVideoCenterBg;

  @NonNull
  public final View vVideoTop;

  /**
   * _localFieldCount tells ViewDataBinding how many observable objects to track, and the subclass
   * passes 0. The remaining arguments are stored purely by position, so their order must match the
   * order of the subclass's casts. Swapping two arguments of the same type, such as refresh and
   * refreshAlbum or two of the image views, would still compile but would wire the wrong view to
   * each field.
   */
  protected ActivityVideoCenterVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CollapsingToolbarLayout collapsingToolbar,
      ConstraintLayout csSearchBar, ConstraintLayout csTopTitle, AppCompatImageView imgBack,
      AppCompatImageView imgClassificationDrop, AppCompatImageView imgFire,
      AppCompatImageView imgHotDrop, AppCompatImageView imgSortDrop, AppCompatImageView ivTopBg,
      LinearLayoutCompat llClassification, LinearLayoutCompat llCondition,
      LinearLayoutCompat llFilter, LinearLayoutCompat llHeaderContainer,
      LinearLayoutCompat llHot, XRefreshLayout refresh, XRefreshLayout refreshAlbum,
      AppCompatTextView tvCenterName, AppCompatTextView tvClassification,
      AppCompatTextView tvFilterName, AppCompatTextView tvSearch,
      VerticalFlipTextView tvSearchHint, AppCompatTextView tvSortName,
      AppCompatTextView tvTopGrade, View vLine, View vVideoCenterBg, View vVideoTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.csSearchBar = csSearchBar;
    this.csTopTitle = csTopTitle;
    this.imgBack = imgBack;
    this.imgClassificationDrop = imgClassificationDrop;
    this.imgFire = imgFire;
    this.imgHotDrop = imgHotDrop;
    this.imgSortDrop = imgSortDrop;
    this.ivTopBg = ivTopBg;
    this.llClassification = llClassification;
    this.llCondition = llCondition;
    this.llFilter = llFilter;
    this.llHeaderContainer = llHeaderContainer;
    this.llHot = llHot;
    this.refresh = refresh;
    this.refreshAlbum = refreshAlbum;
    this.tvCenterName = tvCenterName;
    this.tvClassification = tvClassification;
    this.tvFilterName = tvFilterName;
    this.tvSearch = tvSearch;
    this.tvSearchHint = tvSearchHint;
    this.tvSortName = tvSortName;
    this.tvTopGrade = tvTopGrade;
    this.vLine = vLine;
    this.vVideoCenterBg = vVideoCenterBg;
    this.vVideoTop = vVideoTop;
  }

  /**
   * Inflates with no parent and without attaching. The caller must place getRoot() in the
   * hierarchy itself, for example through setContentView.
   */
  @NonNull
  public static ActivityVideoCenterVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false to inflateInternal, so LayoutInflater ignores the layout params
   * declared on the root element.
   */
  @Deprecated
  @NonNull
  public static ActivityVideoCenterVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoCenterVipBinding>inflateInternal(inflater, R.layout.activity_video_center_vip, null, false, component);
  }

  /**
   * Use this overload when inflating into a container. When attachToRoot is true, the new tree is
   * also added to root.
   */
  @NonNull
  public static ActivityVideoCenterVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoCenterVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every factory repeats the same layout id, so pointing the binding at a different layout
    // means changing it in each of the three calls.
    return ViewDataBinding.<ActivityVideoCenterVipBinding>inflateInternal(inflater, R.layout.activity_video_center_vip, root, attachToRoot, component);
  }

  /**
   * Binds a view tree that has already been inflated from this layout, instead of inflating a new
   * one.
   */
  @NonNull
  public static ActivityVideoCenterVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoCenterVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding resolved for this layout id is an
    // ActivityVideoCenterVipBinding. If another class is returned, it throws ClassCastException.
    return (ActivityVideoCenterVipBinding)bind(component, view, R.layout.activity_video_center_vip);
  }
}
