/*
 * Binds the views of the refund application layout to typed fields so callers need no lookups of
 * their own. Callers get an instance from inflate, which builds R.layout.fragment_apply_refund and
 * passes its root to bind, or by calling bind on a view tree built elsewhere. bind looks up
 * fifteen child views by ID in a fixed order. It builds the binding through the private
 * constructor only when all of them are found, and otherwise throws a NullPointerException that
 * names the first missing ID.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.widget.ORecyclerView;

/**
 * Instances come only from bind, because the constructor is private, so every public field refers
 * to a view that bind has already found in the hierarchy.
 */
public final class FragmentApplyRefundBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to ConstraintLayout, and it is exposed
   * only through getRoot.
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
  public final AppCompatEditText etApplyReason;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ORecyclerView rvGood;

  @NonNull
  public final AppCompatTextView tvApplyAfterSale;

  @NonNull
  public final AppCompatTextView tvApplyTitle;

  @NonNull
  public final AppCompatTextView tvFlag;

  @NonNull
  public final AppCompatTextView tvOrderNum;

  @NonNull
  public final AppCompatTextView tvPayAmount;

  @NonNull
  public final AppCompatTextView tvPayMode;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvWordCount;

  /**
   * Only stores its arguments and checks nothing; the non-null guarantee comes from bind testing
   * each view before it calls this constructor.
   */
  private FragmentApplyRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csBottomAction, @NonNull ConstraintLayout csPayAmount,
      @NonNull ConstraintLayout csPayMode, @NonNull ConstraintLayout csTop,
      @NonNull AppCompatEditText etApplyReason, @NonNull AppCompatImageView imgBack,
      @NonNull ORecyclerView rvGood, @NonNull AppCompatTextView tvApplyAfterSale,
      @NonNull AppCompatTextView tvApplyTitle, @NonNull AppCompatTextView tvFlag,
      @NonNull AppCompatTextView tvOrderNum, @NonNull AppCompatTextView tvPayAmount,
      @NonNull AppCompatTextView tvPayMode, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatTextView tvWordCount) {
    this.rootView = rootView;
    this.csBottomAction = csBottomAction;
    this.csPayAmount = csPayAmount;
    this.csPayMode = csPayMode;
    this.csTop = csTop;
    this.etApplyReason = etApplyReason;
    this.imgBack = imgBack;
    this.rvGood = rvGood;
    this.tvApplyAfterSale = tvApplyAfterSale;
    this.tvApplyTitle = tvApplyTitle;
    this.tvFlag = tvFlag;
    this.tvOrderNum = tvOrderNum;
    this.tvPayAmount = tvPayAmount;
    this.tvPayMode = tvPayMode;
    this.tvTips = tvTips;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflater has no parent to build layout parameters
    // from, so the root's own layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout parameters for that
    // parent without adding the view; any attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.fragment_apply_refund, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws even though the root may already
    // have been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentApplyRefundBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding the ID of the
    // view that was not found, and the code after the block turns it into a message.
    missingId: {
      id = R.id.cs_bottom_action;
      ConstraintLayout csBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (csBottomAction == null) {
        break missingId;
      }

      id = R.id.cs_pay_amount;
      ConstraintLayout csPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (csPayAmount == null) {
        break missingId;
      }

      id = R.id.cs_pay_mode;
      ConstraintLayout csPayMode = ViewBindings.findChildViewById(rootView, id);
      if (csPayMode == null) {
        break missingId;
      }

      id = R.id.cs_top;
      ConstraintLayout csTop = ViewBindings.findChildViewById(rootView, id);
      if (csTop == null) {
        break missingId;
      }

      id = R.id.et_apply_reason;
      AppCompatEditText etApplyReason = ViewBindings.findChildViewById(rootView, id);
      if (etApplyReason == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rv_good;
      ORecyclerView rvGood = ViewBindings.findChildViewById(rootView, id);
      if (rvGood == null) {
        break missingId;
      }

      id = R.id.tv_apply_after_sale;
      AppCompatTextView tvApplyAfterSale = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyAfterSale == null) {
        break missingId;
      }

      id = R.id.tv_apply_title;
      AppCompatTextView tvApplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTitle == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      AppCompatTextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      AppCompatTextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      AppCompatTextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_mode;
      AppCompatTextView tvPayMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMode == null) {
        break missingId;
      }

      // Example: if the layout lacks tv_tips, the thirteen lookups before it succeed, the break
      // leaves id equal to R.id.tv_tips, and tv_word_count is never looked up.
      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_word_count;
      AppCompatTextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast still throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new FragmentApplyRefundBinding((ConstraintLayout) rootView, csBottomAction,
          csPayAmount, csPayMode, csTop, etApplyReason, imgBack, rvGood, tvApplyAfterSale,
          tvApplyTitle, tvFlag, tvOrderNum, tvPayAmount, tvPayMode, tvTips, tvWordCount);
    }
    // Runs only after a break, so id is the first missing view in lookup order; views later in the
    // order were never checked, so adding one missing view back can expose the next one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
