/*
 * Binds the fragment_revoke_after_sale layout to typed fields. Views come from either inflate
 * overload or from an existing tree handed to bind. bind finds fourteen required children by ID,
 * stops at the first missing one with a NullPointerException naming it, and otherwise builds the
 * binding around the ConstraintLayout root. The object keeps only these final references, and
 * getRoot returns the root exactly as it was passed in.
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

public final class FragmentRevokeAfterSaleBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns. No child uses root_view here, so
   * the field needs no suffix.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * List view found under rv_good. This class only holds the reference and sets no adapter or data
   * on it.
   */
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
  public final AppCompatTextView tvRevocationTime;

  private FragmentRevokeAfterSaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csPayAmount, @NonNull ConstraintLayout csPayMode,
      @NonNull ConstraintLayout csTop, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgTitle, @NonNull ORecyclerView rvGood,
      @NonNull AppCompatTextView tvApplyTitle, @NonNull AppCompatTextView tvOrderNum,
      @NonNull AppCompatTextView tvPayAmount, @NonNull AppCompatTextView tvPayMode,
      @NonNull AppCompatTextView tvReason, @NonNull AppCompatTextView tvReasonTitle,
      @NonNull AppCompatTextView tvReturnTime, @NonNull AppCompatTextView tvRevocationTime) {
    this.rootView = rootView;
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
    this.tvRevocationTime = tvRevocationTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRevokeAfterSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRevokeAfterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so root is the layout's own top view. addView
    // then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_revoke_after_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRevokeAfterSaleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each step records id before searching, so a break leaves id on the first missing view. With
    // the three cs_ sections present but both img_back and tv_reason absent, the message names
    // img_back.
    missingId: {
      id = R.id.cs_pay_amount;
      ConstraintLayout csPayAmount = ViewBindings.findChildViewById(rootView, R.id.cs_pay_amount);
      if (csPayAmount == null) {
        break missingId;
      }

      id = R.id.cs_pay_mode;
      ConstraintLayout csPayMode = ViewBindings.findChildViewById(rootView, R.id.cs_pay_mode);
      if (csPayMode == null) {
        break missingId;
      }

      id = R.id.cs_top;
      ConstraintLayout csTop = ViewBindings.findChildViewById(rootView, R.id.cs_top);
      if (csTop == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, R.id.img_back);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_title;
      AppCompatImageView imgTitle = ViewBindings.findChildViewById(rootView, R.id.img_title);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.rv_good;
      // findChildViewById is generic, so a view under rv_good that is not an ORecyclerView fails
      // with ClassCastException on this assignment rather than reaching the null check.
      ORecyclerView rvGood = ViewBindings.findChildViewById(rootView, R.id.rv_good);
      if (rvGood == null) {
        break missingId;
      }

      id = R.id.tv_apply_title;
      AppCompatTextView tvApplyTitle = ViewBindings.findChildViewById(rootView, R.id.tv_apply_title);
      if (tvApplyTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      AppCompatTextView tvOrderNum = ViewBindings.findChildViewById(rootView, R.id.tv_order_num);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      AppCompatTextView tvPayAmount = ViewBindings.findChildViewById(rootView, R.id.tv_pay_amount);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_mode;
      AppCompatTextView tvPayMode = ViewBindings.findChildViewById(rootView, R.id.tv_pay_mode);
      if (tvPayMode == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      AppCompatTextView tvReason = ViewBindings.findChildViewById(rootView, R.id.tv_reason);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_title;
      AppCompatTextView tvReasonTitle = ViewBindings.findChildViewById(rootView, R.id.tv_reason_title);
      if (tvReasonTitle == null) {
        break missingId;
      }

      id = R.id.tv_return_time;
      AppCompatTextView tvReturnTime = ViewBindings.findChildViewById(rootView, R.id.tv_return_time);
      if (tvReturnTime == null) {
        break missingId;
      }

      id = R.id.tv_revocation_time;
      AppCompatTextView tvRevocationTime = ViewBindings.findChildViewById(rootView, R.id.tv_revocation_time);
      if (tvRevocationTime == null) {
        break missingId;
      }

      // All fourteen lookups have returned non-null by here. The root cast still throws
      // ClassCastException unless the bound view is a ConstraintLayout.
      return new FragmentRevokeAfterSaleBinding((ConstraintLayout) rootView, csPayAmount, csPayMode,
          csTop, imgBack, imgTitle, rvGood, tvApplyTitle, tvOrderNum, tvPayAmount, tvPayMode,
          tvReason, tvReasonTitle, tvReturnTime, tvRevocationTime);
    }
    // Reached only through a break. getResourceName gives the package:type/entry name of the
    // missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
