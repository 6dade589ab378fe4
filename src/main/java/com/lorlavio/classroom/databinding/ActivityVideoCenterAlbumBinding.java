/*
 * Defines the typed handle for the video album screen's layout. It keeps one final reference for
 * each view that carries an ID, plus static factories that inflate
 * R.layout.activity_video_center_album or attach to an already inflated root. Besides plain views
 * it holds nested binding objects, each typed by its own binding class. Fields marked @Nullable
 * may be null on a given instance, so code using them needs a check, while @NonNull fields stay
 * set for the binding's whole life. The short factory overloads only add DataBindingUtil's default
 * component and defer to the component-taking ones.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.XRecyclerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lihang.ShadowLayout;

/**
 * Abstract so that a subclass, which knows where each view sits in the tree, supplies the values
 * through the protected constructor.
 */
public abstract class ActivityVideoCenterAlbumBinding extends ViewDataBinding {
  /**
   * Typed as com.lihang's ShadowLayout, so the view declared for this ID must be of that class.
   */
  @NonNull
  public final ShadowLayout buyLeftView;

  @Nullable
  public final CourseBuyNowBinding buyRight1;

  @Nullable
  public final CourseBuyNowBinding buyRight2;

  @NonNull
  public final LinearLayoutCompat clBottomAction;

  @NonNull
  public final ConstraintLayout clBottomView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ConstraintLayout csPay;

  @NonNull
  public final ConstraintLayout csTitle;

  @NonNull
  public final ConstraintLayout csTop;

  @NonNull
  public final ConstraintLayout csVipDiscount;

  @NonNull
  public final LinearLayoutCompat discountDetail;

  @NonNull
  public final AppCompatTextView discountVipName;

  @NonNull
  public final AppCompatImageView iconPay;

  @Nullable
  public final AppCompatImageView imgBack;

  @Nullable
  public final AppCompatImageView imgBell;

  @Nullable
  public final AppCompatImageView imgTop;

  @NonNull
  public final ShapeableImageView imgVideoAlbumCover;

  @Nullable
  public final AppCompatImageView imgVideoBlur;

  @NonNull
  public final AppCompatImageView ivDiscountArrow;

  @NonNull
  public final LinearLayoutCompat llBottomAction;

  @NonNull
  public final LinearLayoutCompat llDuration;

  @NonNull
  public final LinearLayoutCompat llRating;

  @NonNull
  public final LinearLayoutCompat llVideoTop;

  @NonNull
  public final LinearLayoutCompat llVipDiscount;

  /**
   * A non-null nested binding; the views of the pay agreement part are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final PayAgreementLayoutBinding payAgreement;

  /**
   * The H and V price handles are two separate nested bindings, both non-null, so both exist on
   * every instance and the caller decides which one to use.
   */
  @NonNull
  public final CoursePricesHorizontalLayoutBinding priceLeftViewH;

  @NonNull
  public final CoursePricesVerticalLayoutBinding priceLeftViewV;

  @NonNull
  public final ShadowLayout purchaseStatusStyle1;

  @NonNull
  public final LinearLayoutCompat purchaseStatusStyle2;

  /**
   * Both lists use the project's XRecyclerView type, so the views declared for these IDs must be
   * instances of that class.
   */
  @NonNull
  public final XRecyclerView rvRating;

  @NonNull
  public final XRecyclerView rvVideoAlbum;

  @NonNull
  public final ShadowLayout slVipFree;

  @NonNull
  public final AppCompatTextView tvBuyMiddleView;

  @Nullable
  public final AppCompatTextView tvDifficultyLevel;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvDiscountPrefix;

  @NonNull
  public final AppCompatTextView tvPayName;

  @NonNull
  public final AppCompatTextView tvSavePrefix;

  @NonNull
  public final AppCompatTextView tvSavePrice;

  @NonNull
  public final AppCompatTextView tvVideoAlbumName;

  @Nullable
  public final AppCompatTextView tvVideoAll;

  @Nullable
  public final AppCompatTextView tvVideoDurationTitle;

  @Nullable
  public final AppCompatTextView tvVideoIntroduction;

  @Nullable
  public final AppCompatTextView tvVideoTitle;

  @NonNull
  public final AppCompatTextView tvVipDiscount;

  @NonNull
  public final AppCompatTextView tvVipSave;

  @NonNull
  public final AppCompatTextView tvVipSavePrefix;

  /**
   * Declared as a plain TextView, unlike the other text fields, so only TextView members are
   * available on it.
   */
  @NonNull
  public final TextView tvVipState;

  /**
   * Parameters must arrive in this order, since each is stored in the field of the same name;
   * _localFieldCount is passed to the base class for observable-field tracking.
   */
  protected ActivityVideoCenterAlbumBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ShadowLayout buyLeftView,
      CourseBuyNowBinding buyRight1,
      CourseBuyNowBinding buyRight2,
      LinearLayoutCompat clBottomAction,
      ConstraintLayout clBottomView,
      CoordinatorLayout coordinator,
      ConstraintLayout csPay,
      ConstraintLayout csTitle,
      ConstraintLayout csTop,
      ConstraintLayout csVipDiscount,
      LinearLayoutCompat discountDetail,
      AppCompatTextView discountVipName,
      AppCompatImageView iconPay,
      AppCompatImageView imgBack,
      AppCompatImageView imgBell,
      AppCompatImageView imgTop,
      ShapeableImageView imgVideoAlbumCover,
      AppCompatImageView imgVideoBlur,
      AppCompatImageView ivDiscountArrow,
      LinearLayoutCompat llBottomAction,
      LinearLayoutCompat llDuration,
      LinearLayoutCompat llRating,
      LinearLayoutCompat llVideoTop,
      LinearLayoutCompat llVipDiscount,
      PayAgreementLayoutBinding payAgreement,
      CoursePricesHorizontalLayoutBinding priceLeftViewH,
      CoursePricesVerticalLayoutBinding priceLeftViewV,
      ShadowLayout purchaseStatusStyle1,
      LinearLayoutCompat purchaseStatusStyle2,
      XRecyclerView rvRating,
      XRecyclerView rvVideoAlbum,
      ShadowLayout slVipFree,
      AppCompatTextView tvBuyMiddleView,
      AppCompatTextView tvDifficultyLevel,
      AppCompatTextView tvDiscount,
      AppCompatTextView tvDiscountPrefix,
      AppCompatTextView tvPayName,
      AppCompatTextView tvSavePrefix,
      AppCompatTextView tvSavePrice,
      AppCompatTextView tvVideoAlbumName,
      AppCompatTextView tvVideoAll,
      AppCompatTextView tvVideoDurationTitle,
      AppCompatTextView tvVideoIntroduction,
      AppCompatTextView tvVideoTitle,
      AppCompatTextView tvVipDiscount,
      AppCompatTextView tvVipSave,
      AppCompatTextView tvVipSavePrefix,
      TextView tvVipState) {
    // Java requires the base constructor first; it records the root and component before any field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Nullable parameters are stored as given, so a null passed here stays null in the field.
    this.buyLeftView = buyLeftView;
    this.buyRight1 = buyRight1;
    this.buyRight2 = buyRight2;
    this.clBottomAction = clBottomAction;
    this.clBottomView = clBottomView;
    this.coordinator = coordinator;
    this.csPay = csPay;
    this.csTitle = csTitle;
    this.csTop = csTop;
    this.csVipDiscount = csVipDiscount;
    this.discountDetail = discountDetail;
    this.discountVipName = discountVipName;
    this.iconPay = iconPay;
    this.imgBack = imgBack;
    this.imgBell = imgBell;
    this.imgTop = imgTop;
    this.imgVideoAlbumCover = imgVideoAlbumCover;
    this.imgVideoBlur = imgVideoBlur;
    this.ivDiscountArrow = ivDiscountArrow;
    this.llBottomAction = llBottomAction;
    this.llDuration = llDuration;
    this.llRating = llRating;
    this.llVideoTop = llVideoTop;
    this.llVipDiscount = llVipDiscount;
    this.payAgreement = payAgreement;
    this.priceLeftViewH = priceLeftViewH;
    this.priceLeftViewV = priceLeftViewV;
    this.purchaseStatusStyle1 = purchaseStatusStyle1;
    this.purchaseStatusStyle2 = purchaseStatusStyle2;
    this.rvRating = rvRating;
    this.rvVideoAlbum = rvVideoAlbum;
    this.slVipFree = slVipFree;
    this.tvBuyMiddleView = tvBuyMiddleView;
    this.tvDifficultyLevel = tvDifficultyLevel;
    this.tvDiscount = tvDiscount;
    this.tvDiscountPrefix = tvDiscountPrefix;
    this.tvPayName = tvPayName;
    this.tvSavePrefix = tvSavePrefix;
    this.tvSavePrice = tvSavePrice;
    this.tvVideoAlbumName = tvVideoAlbumName;
    this.tvVideoAll = tvVideoAll;
    this.tvVideoDurationTitle = tvVideoDurationTitle;
    this.tvVideoIntroduction = tvVideoIntroduction;
    this.tvVideoTitle = tvVideoTitle;
    this.tvVipDiscount = tvVipDiscount;
    this.tvVipSave = tvVipSave;
    this.tvVipSavePrefix = tvVipSavePrefix;
    this.tvVipState = tvVipState;
  }

  /**
   * Inflates under a parent: with attachToRoot true the views are added to root, and with false
   * root only supplies layout parameters.
   */
  @NonNull
  public static ActivityVideoCenterAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component so the typed entry point never exposes the Object form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_video_center_album, root,
   *     attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityVideoCenterAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this exact layout ID through DataBindingUtil and casts the result
    // to this type.
    return ViewDataBinding.<ActivityVideoCenterAlbumBinding>inflateInternal(inflater, R.layout.activity_video_center_album, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoCenterAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Same defaulting as above, leading to the variant with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_video_center_album, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityVideoCenterAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag leave the root detached, for the caller to add to a
    // parent later.
    return ViewDataBinding.<ActivityVideoCenterAlbumBinding>inflateInternal(inflater, R.layout.activity_video_center_album, null, false, component);
  }

  /**
   * For an already inflated tree whose root is this layout's root view.
   */
  public static ActivityVideoCenterAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityVideoCenterAlbumBinding bind(@NonNull View view, @Nullable Object component)
  {
    // The base bind returns the binding already stored on the view when there is one, and
    // otherwise creates the subclass registered for this layout ID.
    return (ActivityVideoCenterAlbumBinding)bind(component, view, R.layout.activity_video_center_album);
  }
}
