/*
 * Holds typed references to the child views of the item_recommendation_plan layout, so a
 * recommendation item can be filled in without repeated id lookups. The three-argument inflate
 * loads that layout, optionally adds it to a parent, and passes the root to bind; the one-argument
 * inflate forwards to it with no parent. bind looks up fifteen child views by id and builds an
 * instance only when every one is found, otherwise it throws an exception naming the first absent
 * id. The root must be a ConstraintLayout because bind casts it. After construction no reference
 * changes: every field is final and set once by the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lihang.ShadowLayout;

import net.center.blurview.ShapeBlurView;

/**
 * Implements ViewBinding, so code that handles bindings in general can still reach this row's root
 * through getRoot.
 */
public final class ItemRecommendationPlanBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it with its
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is the descendant that bind found under the matching R.id, so none is
   * null once a binding exists; tvPlanStatus and tvSalePrice are typed as plain TextView, while
   * the other text fields are AppCompatTextView.
   */
  @NonNull
  public final ShapeBlurView ivBlurBg;

  @NonNull
  public final AppCompatImageView ivRecommendation;

  @NonNull
  public final LinearLayoutCompat llActivityPrice;

  @NonNull
  public final LinearLayoutCompat llBlurBg;

  @NonNull
  public final LinearLayoutCompat llPlanTime;

  @NonNull
  public final LinearLayoutCompat llReceiveFree;

  @NonNull
  public final ShadowLayout slBackTuitionFees;

  @NonNull
  public final ShadowLayout slPlanStatus;

  @NonNull
  public final AppCompatTextView tvBackTuitionFees;

  @NonNull
  public final AppCompatTextView tvOriginalPrice;

  @NonNull
  public final TextView tvPlanStatus;

  @NonNull
  public final AppCompatTextView tvPlanTime;

  @NonNull
  public final AppCompatTextView tvReceiveStatus;

  @NonNull
  public final AppCompatTextView tvRecommendationTitle;

  @NonNull
  public final TextView tvSalePrice;

  /**
   * Private, so instances come only from bind, which has already checked every view; the argument
   * order must match the call in bind exactly, because several arguments share a type and a swap
   * would still compile.
   */
  private ItemRecommendationPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeBlurView ivBlurBg, @NonNull AppCompatImageView ivRecommendation,
      @NonNull LinearLayoutCompat llActivityPrice, @NonNull LinearLayoutCompat llBlurBg,
      @NonNull LinearLayoutCompat llPlanTime, @NonNull LinearLayoutCompat llReceiveFree,
      @NonNull ShadowLayout slBackTuitionFees, @NonNull ShadowLayout slPlanStatus,
      @NonNull AppCompatTextView tvBackTuitionFees, @NonNull AppCompatTextView tvOriginalPrice,
      @NonNull TextView tvPlanStatus, @NonNull AppCompatTextView tvPlanTime,
      @NonNull AppCompatTextView tvReceiveStatus, @NonNull AppCompatTextView tvRecommendationTitle,
      @NonNull TextView tvSalePrice) {
    this.rootView = rootView;
    this.ivBlurBg = ivBlurBg;
    this.ivRecommendation = ivRecommendation;
    this.llActivityPrice = llActivityPrice;
    this.llBlurBg = llBlurBg;
    this.llPlanTime = llPlanTime;
    this.llReceiveFree = llReceiveFree;
    this.slBackTuitionFees = slBackTuitionFees;
    this.slPlanStatus = slPlanStatus;
    this.tvBackTuitionFees = tvBackTuitionFees;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPlanStatus = tvPlanStatus;
    this.tvPlanTime = tvPlanTime;
    this.tvReceiveStatus = tvReceiveStatus;
    this.tvRecommendationTitle = tvRecommendationTitle;
    this.tvSalePrice = tvSalePrice;
  }

  /**
   * Returns the ConstraintLayout that was passed to bind, keeping its concrete type so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params for the root, so its layout_ attributes
   * are not applied until the view is added to a parent.
   */
  @NonNull
  public static ItemRecommendationPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendationPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here, but attaching is turned off, so the inflater can still build
    // layout params from the parent's type. Attaching is done explicitly below, which keeps root
    // as the inflated item rather than the parent, as inflate returns when it attaches.
    View root = inflater.inflate(R.layout.item_recommendation_plan, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout; ViewBindings.findChildViewById searches
   * the root's descendants and returns null when the id is absent or the root is not a ViewGroup.
   */
  @NonNull
  public static ItemRecommendationPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the checks decides which id is reported. For example, if both iv_recommendation
    // and tv_sale_price are absent, the message names iv_recommendation, because it is checked
    // second and tv_sale_price is checked last.
    missingId: {
      id = R.id.iv_blur_bg;
      ShapeBlurView ivBlurBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurBg == null) {
        break missingId;
      }

      id = R.id.iv_recommendation;
      AppCompatImageView ivRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendation == null) {
        break missingId;
      }

      id = R.id.ll_activity_price;
      LinearLayoutCompat llActivityPrice = ViewBindings.findChildViewById(rootView, id);
      if (llActivityPrice == null) {
        break missingId;
      }

      id = R.id.ll_blur_bg;
      LinearLayoutCompat llBlurBg = ViewBindings.findChildViewById(rootView, id);
      if (llBlurBg == null) {
        break missingId;
      }

      id = R.id.ll_plan_time;
      LinearLayoutCompat llPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (llPlanTime == null) {
        break missingId;
      }

      id = R.id.ll_receive_free;
      LinearLayoutCompat llReceiveFree = ViewBindings.findChildViewById(rootView, id);
      if (llReceiveFree == null) {
        break missingId;
      }

      id = R.id.sl_back_tuition_fees;
      ShadowLayout slBackTuitionFees = ViewBindings.findChildViewById(rootView, id);
      if (slBackTuitionFees == null) {
        break missingId;
      }

      id = R.id.sl_plan_status;
      ShadowLayout slPlanStatus = ViewBindings.findChildViewById(rootView, id);
      if (slPlanStatus == null) {
        break missingId;
      }

      id = R.id.tv_back_tuition_fees;
      AppCompatTextView tvBackTuitionFees = ViewBindings.findChildViewById(rootView, id);
      if (tvBackTuitionFees == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      AppCompatTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_plan_status;
      TextView tvPlanStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanStatus == null) {
        break missingId;
      }

      id = R.id.tv_plan_time;
      AppCompatTextView tvPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTime == null) {
        break missingId;
      }

      id = R.id.tv_receive_status;
      AppCompatTextView tvReceiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_recommendation_title;
      AppCompatTextView tvRecommendationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendationTitle == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemRecommendationPlanBinding((ConstraintLayout) rootView, ivBlurBg,
          ivRecommendation, llActivityPrice, llBlurBg, llPlanTime, llReceiveFree, slBackTuitionFees,
          slPlanStatus, tvBackTuitionFees, tvOriginalPrice, tvPlanStatus, tvPlanTime,
          tvReceiveStatus, tvRecommendationTitle, tvSalePrice);
    }
    // id still holds the value assigned just before the break, which is the missing view's id;
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
