/*
 * Holds typed references to the views of the order detail layout so callers use fields instead of
 * looking each view up. Creation goes through inflate, which builds the view tree and passes it to
 * bind. bind finds all twenty-six child views by id and hands them, with the root, to the private
 * constructor. The fields are final, so they never change after construction, and getRoot returns
 * the top ConstraintLayout for the caller to show. If any required view is absent, bind throws and
 * no partly filled binding is returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.widget.ORecyclerView;

/**
 * Implements ViewBinding so code that works with any binding can reach this layout's root through
 * getRoot.
 */
public final class FragmentOrderDetailBinding implements ViewBinding {
  /**
   * This is the same view passed to bind, narrowed to ConstraintLayout by the cast there, and it
   * is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csBottomAction;

  @NonNull
  public final ConstraintLayout csCompleteTime;

  @NonNull
  public final ConstraintLayout csCreateTime;

  @NonNull
  public final ConstraintLayout csPayTime;

  @NonNull
  public final ConstraintLayout csShippedTime;

  @NonNull
  public final ConstraintLayout csTop;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgCoin;

  @NonNull
  public final AppCompatImageView imgTitle;

  @NonNull
  public final LinearLayoutCompat llPayDelayTime;

  /**
   * This is the project's ORecyclerView type, so the view under rv_good must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final ORecyclerView rvGood;

  @NonNull
  public final NestedScrollView scrollViewOrderDetail;

  @NonNull
  public final AppCompatTextView tvCancelReason;

  @NonNull
  public final AppCompatTextView tvCompleteTime;

  @NonNull
  public final AppCompatTextView tvCopyOrderNo;

  @NonNull
  public final AppCompatTextView tvCreateTime;

  @NonNull
  public final AppCompatTextView tvDetailTitle;

  @NonNull
  public final AppCompatTextView tvLeftAction;

  @NonNull
  public final AppCompatTextView tvOrderNo;

  @NonNull
  public final AppCompatTextView tvPayAmount;

  @NonNull
  public final AppCompatTextView tvPayDelaytime;

  @NonNull
  public final AppCompatTextView tvPayMode;

  @NonNull
  public final AppCompatTextView tvPayTime;

  @NonNull
  public final AppCompatTextView tvPayTitle;

  @NonNull
  public final AppCompatTextView tvRightAction;

  @NonNull
  public final AppCompatTextView tvShippedTime;

  /**
   * The constructor is private, so bind is the only way to build an instance and every instance
   * has all its views present; argument order must match the call in bind.
   */
  private FragmentOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csBottomAction, @NonNull ConstraintLayout csCompleteTime,
      @NonNull ConstraintLayout csCreateTime, @NonNull ConstraintLayout csPayTime,
      @NonNull ConstraintLayout csShippedTime, @NonNull ConstraintLayout csTop,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgCoin,
      @NonNull AppCompatImageView imgTitle, @NonNull LinearLayoutCompat llPayDelayTime,
      @NonNull ORecyclerView rvGood, @NonNull NestedScrollView scrollViewOrderDetail,
      @NonNull AppCompatTextView tvCancelReason, @NonNull AppCompatTextView tvCompleteTime,
      @NonNull AppCompatTextView tvCopyOrderNo, @NonNull AppCompatTextView tvCreateTime,
      @NonNull AppCompatTextView tvDetailTitle, @NonNull AppCompatTextView tvLeftAction,
      @NonNull AppCompatTextView tvOrderNo, @NonNull AppCompatTextView tvPayAmount,
      @NonNull AppCompatTextView tvPayDelaytime, @NonNull AppCompatTextView tvPayMode,
      @NonNull AppCompatTextView tvPayTime, @NonNull AppCompatTextView tvPayTitle,
      @NonNull AppCompatTextView tvRightAction, @NonNull AppCompatTextView tvShippedTime) {
    this.rootView = rootView;
    this.csBottomAction = csBottomAction;
    this.csCompleteTime = csCompleteTime;
    this.csCreateTime = csCreateTime;
    this.csPayTime = csPayTime;
    this.csShippedTime = csShippedTime;
    this.csTop = csTop;
    this.imgBack = imgBack;
    this.imgCoin = imgCoin;
    this.imgTitle = imgTitle;
    this.llPayDelayTime = llPayDelayTime;
    this.rvGood = rvGood;
    this.scrollViewOrderDetail = scrollViewOrderDetail;
    this.tvCancelReason = tvCancelReason;
    this.tvCompleteTime = tvCompleteTime;
    this.tvCopyOrderNo = tvCopyOrderNo;
    this.tvCreateTime = tvCreateTime;
    this.tvDetailTitle = tvDetailTitle;
    this.tvLeftAction = tvLeftAction;
    this.tvOrderNo = tvOrderNo;
    this.tvPayAmount = tvPayAmount;
    this.tvPayDelaytime = tvPayDelaytime;
    this.tvPayMode = tvPayMode;
    this.tvPayTime = tvPayTime;
    this.tvPayTitle = tvPayTitle;
    this.tvRightAction = tvRightAction;
    this.tvShippedTime = tvShippedTime;
  }

  /**
   * Returns the layout's top view, not one of the scrolling children; it is the view a caller
   * attaches or displays.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and parent only supplies layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding straight after inflation means a layout that lacks a required id fails at this point
    // rather than at a later field access.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout; lookups run in the order written and stop
   * at the first id that is absent.
   */
  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id kept for the error message.
    int id;
    // A break from this labeled block skips the return and falls through to the throw below it.
    missingId: {
      // Each lookup assigns its own id first; a new lookup added without that assignment would
      // make the error name the previous view.
      id = R.id.cs_bottom_action;
      // The generic lookup is cast to the declared type on assignment, so a view of the wrong
      // class throws ClassCastException here instead of the missing-view error.
      ConstraintLayout csBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (csBottomAction == null) {
        break missingId;
      }

      id = R.id.cs_complete_time;
      ConstraintLayout csCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (csCompleteTime == null) {
        break missingId;
      }

      id = R.id.cs_create_time;
      ConstraintLayout csCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (csCreateTime == null) {
        break missingId;
      }

      id = R.id.cs_pay_time;
      ConstraintLayout csPayTime = ViewBindings.findChildViewById(rootView, id);
      if (csPayTime == null) {
        break missingId;
      }

      id = R.id.cs_shipped_time;
      ConstraintLayout csShippedTime = ViewBindings.findChildViewById(rootView, id);
      if (csShippedTime == null) {
        break missingId;
      }

      id = R.id.cs_top;
      ConstraintLayout csTop = ViewBindings.findChildViewById(rootView, id);
      if (csTop == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_coin;
      AppCompatImageView imgCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.img_title;
      AppCompatImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.ll_pay_delay_time;
      LinearLayoutCompat llPayDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (llPayDelayTime == null) {
        break missingId;
      }

      id = R.id.rv_good;
      ORecyclerView rvGood = ViewBindings.findChildViewById(rootView, id);
      if (rvGood == null) {
        break missingId;
      }

      id = R.id.scroll_view_order_detail;
      NestedScrollView scrollViewOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewOrderDetail == null) {
        break missingId;
      }

      id = R.id.tv_cancel_reason;
      AppCompatTextView tvCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelReason == null) {
        break missingId;
      }

      id = R.id.tv_complete_time;
      AppCompatTextView tvCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTime == null) {
        break missingId;
      }

      id = R.id.tv_copy_order_no;
      AppCompatTextView tvCopyOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      AppCompatTextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_detail_title;
      AppCompatTextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_left_action;
      AppCompatTextView tvLeftAction = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftAction == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      AppCompatTextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      AppCompatTextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_delaytime;
      AppCompatTextView tvPayDelaytime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDelaytime == null) {
        break missingId;
      }

      id = R.id.tv_pay_mode;
      AppCompatTextView tvPayMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMode == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      AppCompatTextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_title;
      AppCompatTextView tvPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTitle == null) {
        break missingId;
      }

      id = R.id.tv_rightAction;
      AppCompatTextView tvRightAction = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAction == null) {
        break missingId;
      }

      id = R.id.tv_shipped_time;
      AppCompatTextView tvShippedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShippedTime == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type throws ClassCastException
      // here, after all twenty-six lookups have succeeded.
      return new FragmentOrderDetailBinding((ConstraintLayout) rootView, csBottomAction,
          csCompleteTime, csCreateTime, csPayTime, csShippedTime, csTop, imgBack, imgCoin, imgTitle,
          llPayDelayTime, rvGood, scrollViewOrderDetail, tvCancelReason, tvCompleteTime,
          tvCopyOrderNo, tvCreateTime, tvDetailTitle, tvLeftAction, tvOrderNo, tvPayAmount,
          tvPayDelaytime, tvPayMode, tvPayTime, tvPayTitle, tvRightAction, tvShippedTime);
    }
    // Example: if cs_pay_time is absent, id still holds R.id.cs_pay_time, and getResourceName
    // returns it in package:type/entry form, ending in id/cs_pay_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id appears in the message; ids later in the sequence are never looked
    // up once one fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
