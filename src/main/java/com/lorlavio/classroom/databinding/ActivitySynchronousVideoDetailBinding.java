/*
 * Gives typed access to each id-bearing view of the synchronous video detail layout. These include
 * constraint and linear view groups, an ExoPlayer PlayerView inside a MaterialCardView, a SeekBar,
 * a DrawerLayout, shapeable image views, a list view and many text labels. Every field is final
 * and set only in the protected constructor. An instance comes from an inflate overload, which
 * inflates activity_synchronous_video_detail, or from bind, which wraps an existing root. The
 * overloads without a component forward to the ones that take one, passing DataBindingUtil's
 * default component.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.widget.ORecyclerView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivitySynchronousVideoDetailBinding extends ViewDataBinding {
  /**
   * Fields follow alphabetical name order, and the constructor parameters mirror that order. Keep
   * both in step when a view is added or renamed.
   */
  @NonNull
  public final ConstraintLayout csController;

  @NonNull
  public final ConstraintLayout csDescription;

  @NonNull
  public final ConstraintLayout csDescriptionTitle;

  @NonNull
  public final ConstraintLayout csList;

  @NonNull
  public final ConstraintLayout csPay;

  @NonNull
  public final ConstraintLayout csTitle;

  @NonNull
  public final ConstraintLayout csTop;

  @NonNull
  public final ConstraintLayout csVideo;

  /**
   * Typed as DrawerLayout, so drawer methods such as openDrawer and closeDrawer are available
   * without a cast.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * This is the only FrameLayout field, so any child view can be moved into it without a
   * layout-specific type.
   */
  @NonNull
  public final FrameLayout flFullscreenContainer;

  @NonNull
  public final AppCompatImageView iconPay;

  @NonNull
  public final AppCompatImageView imgBottom;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgCloseDrawer;

  @NonNull
  public final AppCompatImageView imgControllerPlay;

  /**
   * Typed as Material ShapeableImageView, like imgVideoCover below, so shape appearance methods
   * need no cast. The other image fields are AppCompatImageView.
   */
  @NonNull
  public final ShapeableImageView imgDrawerCurseCover;

  @NonNull
  public final AppCompatImageView imgFullScreen;

  @NonNull
  public final AppCompatImageView imgPlayMode;

  @NonNull
  public final ShapeableImageView imgVideoCover;

  @NonNull
  public final AppCompatImageView imgVideoSpeed;

  @NonNull
  public final LinearLayoutCompat llAgreement;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final LinearLayoutCompat llDuration;

  @NonNull
  public final LinearLayoutCompat llExit;

  @NonNull
  public final LinearLayoutCompat llMainContent;

  @NonNull
  public final MaterialCardView playerCard;

  /**
   * This is ExoPlayer's PlayerView, which shows nothing until a player is attached with setPlayer.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final LinearLayoutCompat rootContainer;

  @NonNull
  public final ORecyclerView rvVideo;

  @NonNull
  public final AppCompatTextView tvBuy;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvCurrentPlayVideoTime;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvDescriptionTitle;

  @NonNull
  public final AppCompatTextView tvDrawerCurseName;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvOriginalPrice;

  @NonNull
  public final AppCompatTextView tvPayName;

  @NonNull
  public final AppCompatTextView tvSalePrice;

  @NonNull
  public final AppCompatTextView tvTotalPlayVideoTime;

  @NonNull
  public final AppCompatTextView tvVideoCount;

  @NonNull
  public final AppCompatTextView tvVideoTitle;

  /**
   * The binding sets no listener or progress range on this SeekBar; both are left to the code that
   * uses the field.
   */
  @NonNull
  public final SeekBar videoSeekBar;

  /**
   * Many parameters share a type, such as the AppCompatTextView, AppCompatImageView and
   * ConstraintLayout groups. A subclass must pass each view in its alphabetical slot, because a
   * swap within a group still compiles and binds the wrong view.
   */
  protected ActivitySynchronousVideoDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout csController, ConstraintLayout csDescription,
      ConstraintLayout csDescriptionTitle, ConstraintLayout csList, ConstraintLayout csPay,
      ConstraintLayout csTitle, ConstraintLayout csTop, ConstraintLayout csVideo,
      DrawerLayout drawerLayout, FrameLayout flFullscreenContainer, AppCompatImageView iconPay,
      AppCompatImageView imgBottom, AppCompatImageView imgClose, AppCompatImageView imgCloseDrawer,
      AppCompatImageView imgControllerPlay, ShapeableImageView imgDrawerCurseCover,
      AppCompatImageView imgFullScreen, AppCompatImageView imgPlayMode,
      ShapeableImageView imgVideoCover, AppCompatImageView imgVideoSpeed,
      LinearLayoutCompat llAgreement, LinearLayoutCompat llContainer, LinearLayoutCompat llDuration,
      LinearLayoutCompat llExit, LinearLayoutCompat llMainContent, MaterialCardView playerCard,
      PlayerView playerView, LinearLayoutCompat rootContainer, ORecyclerView rvVideo,
      AppCompatTextView tvBuy, AppCompatTextView tvContent,
      AppCompatTextView tvCurrentPlayVideoTime, AppCompatTextView tvDescription,
      AppCompatTextView tvDescriptionTitle, AppCompatTextView tvDrawerCurseName,
      AppCompatTextView tvDuration, AppCompatTextView tvName, AppCompatTextView tvOriginalPrice,
      AppCompatTextView tvPayName, AppCompatTextView tvSalePrice,
      AppCompatTextView tvTotalPlayVideoTime, AppCompatTextView tvVideoCount,
      AppCompatTextView tvVideoTitle, SeekBar videoSeekBar) {
    // _localFieldCount tells the base class how many observable fields to track. A binding with no
    // observed fields passes zero, as the profile binding does.
    super(_bindingComponent, _root, _localFieldCount);
    this.csController = csController;
    this.csDescription = csDescription;
    this.csDescriptionTitle = csDescriptionTitle;
    this.csList = csList;
    this.csPay = csPay;
    this.csTitle = csTitle;
    this.csTop = csTop;
    this.csVideo = csVideo;
    this.drawerLayout = drawerLayout;
    this.flFullscreenContainer = flFullscreenContainer;
    this.iconPay = iconPay;
    this.imgBottom = imgBottom;
    this.imgClose = imgClose;
    this.imgCloseDrawer = imgCloseDrawer;
    this.imgControllerPlay = imgControllerPlay;
    this.imgDrawerCurseCover = imgDrawerCurseCover;
    this.imgFullScreen = imgFullScreen;
    this.imgPlayMode = imgPlayMode;
    this.imgVideoCover = imgVideoCover;
    this.imgVideoSpeed = imgVideoSpeed;
    this.llAgreement = llAgreement;
    this.llContainer = llContainer;
    this.llDuration = llDuration;
    this.llExit = llExit;
    this.llMainContent = llMainContent;
    this.playerCard = playerCard;
    this.playerView = playerView;
    this.rootContainer = rootContainer;
    this.rvVideo = rvVideo;
    this.tvBuy = tvBuy;
    this.tvContent = tvContent;
    this.tvCurrentPlayVideoTime = tvCurrentPlayVideoTime;
    this.tvDescription = tvDescription;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvDrawerCurseName = tvDrawerCurseName;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPayName = tvPayName;
    this.tvSalePrice = tvSalePrice;
    this.tvTotalPlayVideoTime = tvTotalPlayVideoTime;
    this.tvVideoCount = tvVideoCount;
    this.tvVideoTitle = tvVideoTitle;
    this.videoSeekBar = videoSeekBar;
  }

  @NonNull
  public static ActivitySynchronousVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout params, and the binding for the layout's own root is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySynchronousVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the video detail layout through data binding with the given
    // component and returns the binding for its root.
    return ViewDataBinding.<ActivitySynchronousVideoDetailBinding>inflateInternal(inflater, R.layout.activity_synchronous_video_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySynchronousVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This forwards with no parent, so the returned root has no parent layout params and the
    // caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySynchronousVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false keeps the inflated tree detached. Unlike the three-argument overload,
    // it ignores any container's layout params.
    return ViewDataBinding.<ActivitySynchronousVideoDetailBinding>inflateInternal(inflater, R.layout.activity_synchronous_video_detail, null, false, component);
  }

  public static ActivitySynchronousVideoDetailBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_synchronous_video_detail layout, or this
    // binding type is not produced.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySynchronousVideoDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a generic ViewDataBinding looked up by layout id, and the cast narrows
    // it to this type.
    return (ActivitySynchronousVideoDetailBinding)bind(component, view, R.layout.activity_synchronous_video_detail);
  }
}
