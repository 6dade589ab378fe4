/*
 * Binds the after-sale detail fragment layout, exposing sixteen required child views: four
 * ConstraintLayout sections, a back image and a title image, an ORecyclerView and nine text views.
 * Both inflate overloads funnel into bind, which finds each child under the given root by ID and
 * constructs a binding only once all sixteen are found. A caller therefore gets either a binding
 * whose fields are all non-null or a NullPointerException naming the first absent ID. Apart from
 * the root reference the class keeps no other state.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.widget.ORecyclerView;

public final class FragmentAfterSaleDetailBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot() as the same ConstraintLayout object that bind
   * received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csBottomAction;

  @NonNull
  public final ConstraintLayout csPayAmount;

  @NonNull
  public final ConstraintLayout csPayMode;

  @NonNull
  public final ConstraintLayout csTop;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgTitle;

  @NonNull
  public final ORecyclerView rvGood;

  @NonNull
  public final AppCompatTextView tvApplyTitle;

  @NonNull
  public final AppCompatTextView tvOrderNum;

  @NonNull
  public final AppCompatTextView tvPayAmount;

  @NonNull
  public final AppCompatTextView tvPayMode;

  @NonNull
  public final AppCompatTextView tvReason;

  @NonNull
  public final AppCompatTextView tvReasonTitle;

  @NonNull
  public final AppCompatTextView tvReturnTime;

  @NonNull
  public final AppCompatTextView tvRevocationAfterSale;

  @NonNull
  public final AppCompatTextView tvRevocationTime;

  /**
   * Private so instances come only from bind, which has already checked each argument against
   * null; the parameter order matches the order of the lookups in bind.
   */
  private FragmentAfterSaleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csBottomAction, @NonNull ConstraintLayout csPayAmount,
      @NonNull ConstraintLayout csPayMode, @NonNull ConstraintLayout csTop,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgTitle,
      @NonNull ORecyclerView rvGood, @NonNull AppCompatTextView tvApplyTitle,
      @NonNull AppCompatTextView tvOrderNum, @NonNull AppCompatTextView tvPayAmount,
      @NonNull AppCompatTextView tvPayMode, @NonNull AppCompatTextView tvReason,
      @NonNull AppCompatTextView tvReasonTitle, @NonNull AppCompatTextView tvReturnTime,
      @NonNull AppCompatTextView tvRevocationAfterSale,
      @NonNull AppCompatTextView tvRevocationTime) {
    this.rootView = rootView;
    this.csBottomAction = csBottomAction;
    this.csPayAmount = csPayAmount;
    this.csPayMode = csPayMode;
    this.csTop = csTop;
    this.imgBack = imgBack;
    this.imgTitle = imgTitle;
    this.rvGood = rvGood;
    this.tvApplyTitle = tvApplyTitle;
    this.tvOrderNum = tvOrderNum;
    this.tvPayAmount = tvPayAmount;
    this.tvPayMode = tvPayMode;
    this.tvReason = tvReason;
    this.tvReasonTitle = tvReasonTitle;
    this.tvReturnTime = tvReturnTime;
    this.tvRevocationAfterSale = tvRevocationAfterSale;
    this.tvRevocationTime = tvRevocationTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAfterSaleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving it to the caller to place getRoot()
    // in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAfterSaleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater while attaching stays false; attaching always happens
    // through addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_after_sale_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAfterSaleDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      // Each lookup searches the descendants of rootView, not rootView itself, so an ID set on the
      // root view does not count as found.
      ConstraintLayout csBottomAction = ViewBindings.findChildViewById(rootView, R.id.cs_bottom_action);
      if (csBottomAction == null) {
        id = R.id.cs_bottom_action;
        break missingId;
      }
      ConstraintLayout csPayAmount = ViewBindings.findChildViewById(rootView, R.id.cs_pay_amount);
      if (csPayAmount == null) {
        id = R.id.cs_pay_amount;
        break missingId;
      }
      ConstraintLayout csPayMode = ViewBindings.findChildViewById(rootView, R.id.cs_pay_mode);
      if (csPayMode == null) {
        id = R.id.cs_pay_mode;
        break missingId;
      }
      ConstraintLayout csTop = ViewBindings.findChildViewById(rootView, R.id.cs_top);
      if (csTop == null) {
        id = R.id.cs_top;
        break missingId;
      }
      // Sections are checked before the images, list and text views, and with several IDs missing
      // only the first in this order is reported. For example, if cs_top and tv_reason are both
      // absent, id is set to R.id.cs_top and the block exits before tv_reason is ever looked up.
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, R.id.img_back);
      if (imgBack == null) {
        id = R.id.img_back;
        break missingId;
      }
      AppCompatImageView imgTitle = ViewBindings.findChildViewById(rootView, R.id.img_title);
      if (imgTitle == null) {
        id = R.id.img_title;
        break missingId;
      }
      ORecyclerView rvGood = ViewBindings.findChildViewById(rootView, R.id.rv_good);
      if (rvGood == null) {
        id = R.id.rv_good;
        break missingId;
      }
      AppCompatTextView tvApplyTitle = ViewBindings.findChildViewById(rootView, R.id.tv_apply_title);
      if (tvApplyTitle == null) {
        id = R.id.tv_apply_title;
        break missingId;
      }
      AppCompatTextView tvOrderNum = ViewBindings.findChildViewById(rootView, R.id.tv_order_num);
      if (tvOrderNum == null) {
        id = R.id.tv_order_num;
        break missingId;
      }
      AppCompatTextView tvPayAmount = ViewBindings.findChildViewById(rootView, R.id.tv_pay_amount);
      if (tvPayAmount == null) {
        id = R.id.tv_pay_amount;
        break missingId;
      }
      AppCompatTextView tvPayMode = ViewBindings.findChildViewById(rootView, R.id.tv_pay_mode);
      if (tvPayMode == null) {
        id = R.id.tv_pay_mode;
        break missingId;
      }
      AppCompatTextView tvReason = ViewBindings.findChildViewById(rootView, R.id.tv_reason);
      if (tvReason == null) {
        id = R.id.tv_reason;
        break missingId;
      }
      AppCompatTextView tvReasonTitle = ViewBindings.findChildViewById(rootView, R.id.tv_reason_title);
      if (tvReasonTitle == null) {
        id = R.id.tv_reason_title;
        break missingId;
      }
      AppCompatTextView tvReturnTime = ViewBindings.findChildViewById(rootView, R.id.tv_return_time);
      if (tvReturnTime == null) {
        id = R.id.tv_return_time;
        break missingId;
      }
      AppCompatTextView tvRevocationAfterSale = ViewBindings.findChildViewById(rootView, R.id.tv_revocation_after_sale);
      if (tvRevocationAfterSale == null) {
        id = R.id.tv_revocation_after_sale;
        break missingId;
      }
      AppCompatTextView tvRevocationTime = ViewBindings.findChildViewById(rootView, R.id.tv_revocation_time);
      if (tvRevocationTime == null) {
        id = R.id.tv_revocation_time;
        break missingId;
      }
      // The cast assumes the layout's root is a ConstraintLayout; a different root type throws
      // ClassCastException even after all sixteen children were found.
      return new FragmentAfterSaleDetailBinding((ConstraintLayout) rootView, csBottomAction,
          csPayAmount, csPayMode, csTop, imgBack, imgTitle, rvGood, tvApplyTitle, tvOrderNum,
          tvPayAmount, tvPayMode, tvReason, tvReasonTitle, tvReturnTime, tvRevocationAfterSale,
          tvRevocationTime);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // a view such as id/tv_reason rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
