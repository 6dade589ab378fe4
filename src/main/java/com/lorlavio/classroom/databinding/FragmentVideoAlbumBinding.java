/*
 * Turns the inflated video-album screen layout into one object whose final fields hold typed
 * references to its views. The inflate methods inflate the layout resource and pass its root to
 * bind, which finds each required child by id in a fixed order and builds the object through the
 * private constructor. Included sub-layouts are not stored as plain views: each found view is
 * handed to the bind method of its own binding class, and that binding object is kept instead. If
 * any required id has no matching view, bind stops at the first one and throws a
 * NullPointerException naming that id's resource, so a partly filled binding is never returned.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.widget.ORecyclerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lihang.ShadowLayout;

/**
 * Instances are produced only by bind (directly or through inflate). After construction the
 * references never change, so they stay tied to the single view tree they were found in.
 */
public final class FragmentVideoAlbumBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns. bind casts the passed view to RelativeLayout, so a root
   * of any other type fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShadowLayout buyLeftView;

  /**
   * Holds a binding built from the included view with id buy_right_1, not the view itself, so the
   * views inside it are reached through this object.
   */
  @NonNull
  public final CourseBuyNowBinding buyRight1;

  /**
   * Same binding class as buyRight1 but built from a second, separate view (buy_right_2), so the
   * two objects point at different view trees.
   */
  @NonNull
  public final CourseBuyNowBinding buyRight2;

  @NonNull
  public final LinearLayoutCompat clBottomAction;

  @NonNull
  public final ConstraintLayout clBottomView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ConstraintLayout csEmpty;

  @NonNull
  public final ConstraintLayout csPay;

  @NonNull
  public final ConstraintLayout csTitle;

  @NonNull
  public final ConstraintLayout csTop;

  @NonNull
  public final AppCompatImageView iconPay;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgTop;

  @NonNull
  public final ShapeableImageView imgVideoAlbumCover;

  @NonNull
  public final AppCompatImageView imgVideoBlur;

  @NonNull
  public final LinearLayoutCompat llDuration;

  @NonNull
  public final LinearLayoutCompat llVideoTop;

  /**
   * Binding object for the included view found under pay_agreement, created by that class's own
   * bind.
   */
  @NonNull
  public final PayAgreementLayoutBinding payAgreement;

  /**
   * Binding for the view found under price_left_view_h; priceLeftViewV below is a different
   * binding class for a different id, and both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final CoursePricesHorizontalLayoutBinding priceLeftViewH;

  @NonNull
  public final CoursePricesVerticalLayoutBinding priceLeftViewV;

  @NonNull
  public final ShadowLayout purchaseStatusStyle1;

  @NonNull
  public final LinearLayoutCompat purchaseStatusStyle2;

  @NonNull
  public final ORecyclerView rvVideoAlbum;

  @NonNull
  public final ShadowLayout slVipFree;

  @NonNull
  public final AppCompatTextView tvBuyMiddleView;

  @NonNull
  public final AppCompatTextView tvEmptyTips;

  @NonNull
  public final AppCompatTextView tvPayName;

  @NonNull
  public final AppCompatTextView tvVideoAlbumName;

  @NonNull
  public final AppCompatTextView tvVideoAll;

  @NonNull
  public final AppCompatTextView tvVideoDurationTitle;

  @NonNull
  public final AppCompatTextView tvVideoIntroduction;

  @NonNull
  public final AppCompatTextView tvVideoTitle;

  /**
   * Declared as a plain TextView, unlike the other text fields. The lookup is generic, so the
   * field's declared type decides the cast applied to the found view.
   */
  @NonNull
  public final TextView tvVipState;

  /**
   * Private, so every instance comes through bind after all 34 references have been found
   * non-null; nothing here checks them again.
   */
  private FragmentVideoAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull ShadowLayout buyLeftView, @NonNull CourseBuyNowBinding buyRight1,
      @NonNull CourseBuyNowBinding buyRight2, @NonNull LinearLayoutCompat clBottomAction,
      @NonNull ConstraintLayout clBottomView, @NonNull CoordinatorLayout coordinator,
      @NonNull ConstraintLayout csEmpty, @NonNull ConstraintLayout csPay,
      @NonNull ConstraintLayout csTitle, @NonNull ConstraintLayout csTop,
      @NonNull AppCompatImageView iconPay, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgTop, @NonNull ShapeableImageView imgVideoAlbumCover,
      @NonNull AppCompatImageView imgVideoBlur, @NonNull LinearLayoutCompat llDuration,
      @NonNull LinearLayoutCompat llVideoTop, @NonNull PayAgreementLayoutBinding payAgreement,
      @NonNull CoursePricesHorizontalLayoutBinding priceLeftViewH,
      @NonNull CoursePricesVerticalLayoutBinding priceLeftViewV,
      @NonNull ShadowLayout purchaseStatusStyle1, @NonNull LinearLayoutCompat purchaseStatusStyle2,
      @NonNull ORecyclerView rvVideoAlbum, @NonNull ShadowLayout slVipFree,
      @NonNull AppCompatTextView tvBuyMiddleView, @NonNull AppCompatTextView tvEmptyTips,
      @NonNull AppCompatTextView tvPayName, @NonNull AppCompatTextView tvVideoAlbumName,
      @NonNull AppCompatTextView tvVideoAll, @NonNull AppCompatTextView tvVideoDurationTitle,
      @NonNull AppCompatTextView tvVideoIntroduction, @NonNull AppCompatTextView tvVideoTitle,
      @NonNull TextView tvVipState) {
    this.rootView = rootView;
    this.buyLeftView = buyLeftView;
    this.buyRight1 = buyRight1;
    this.buyRight2 = buyRight2;
    this.clBottomAction = clBottomAction;
    this.clBottomView = clBottomView;
    this.coordinator = coordinator;
    this.csEmpty = csEmpty;
    this.csPay = csPay;
    this.csTitle = csTitle;
    this.csTop = csTop;
    this.iconPay = iconPay;
    this.imgBack = imgBack;
    this.imgTop = imgTop;
    this.imgVideoAlbumCover = imgVideoAlbumCover;
    this.imgVideoBlur = imgVideoBlur;
    this.llDuration = llDuration;
    this.llVideoTop = llVideoTop;
    this.payAgreement = payAgreement;
    this.priceLeftViewH = priceLeftViewH;
    this.priceLeftViewV = priceLeftViewV;
    this.purchaseStatusStyle1 = purchaseStatusStyle1;
    this.purchaseStatusStyle2 = purchaseStatusStyle2;
    this.rvVideoAlbum = rvVideoAlbum;
    this.slVipFree = slVipFree;
    this.tvBuyMiddleView = tvBuyMiddleView;
    this.tvEmptyTips = tvEmptyTips;
    this.tvPayName = tvPayName;
    this.tvVideoAlbumName = tvVideoAlbumName;
    this.tvVideoAll = tvVideoAll;
    this.tvVideoDurationTitle = tvVideoDurationTitle;
    this.tvVideoIntroduction = tvVideoIntroduction;
    this.tvVideoTitle = tvVideoTitle;
    this.tvVipState = tvVipState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout on every call, the one passed to bind.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The caller must add getRoot() to a view
   * hierarchy itself, and the root gets no layout params from a parent during inflation.
   */
  @NonNull
  public static FragmentVideoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. Passing the
    // parent still lets the inflater build layout params suited to that parent type; the attach
    // step is done separately below so that bind always receives the layout's own root, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_video_album, parent, false);
    // If attachToParent is true while parent is null, the addView call below throws a
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view is reported only after the root is
    // already in the parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout (or a view of the same shape). Children are searched
   * for beneath it, so passing a parent or a single child makes the lookups miss and throw.
   */
  @NonNull
  public static FragmentVideoAlbumBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Labeled block used as an early exit: every break jumps past the final return to the error
    // code below, while success returns from inside the block.
    missingId: {
      // Lookups run in this order and stop at the first failure, so only one missing id is ever
      // reported. For example, if both cs_pay and tv_vip_state are absent, the error names cs_pay
      // because it is checked first.
      id = R.id.buy_left_view;
      ShadowLayout buyLeftView = ViewBindings.findChildViewById(rootView, id);
      if (buyLeftView == null) {
        break missingId;
      }

      id = R.id.buy_right_1;
      // For an included layout the view is fetched by the include's id as a generic View. Only
      // after it is found is it wrapped in its own binding, so a missing include is reported under
      // this file's id.
      View buyRight1 = ViewBindings.findChildViewById(rootView, id);
      CourseBuyNowBinding buyRight1Binding;
      if (buyRight1 != null) {
        // The nested bind looks inside the included view; anything it throws goes straight to the
        // caller instead of through the missing-view message below.
        buyRight1Binding = CourseBuyNowBinding.bind(buyRight1);
      }
      else {
        break missingId;
      }

      id = R.id.buy_right_2;
      View buyRight2 = ViewBindings.findChildViewById(rootView, id);
      CourseBuyNowBinding buyRight2Binding;
      if (buyRight2 != null) {
        buyRight2Binding = CourseBuyNowBinding.bind(buyRight2);
      }
      else {
        break missingId;
      }

      id = R.id.cl_bottom_action;
      LinearLayoutCompat clBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (clBottomAction == null) {
        break missingId;
      }

      id = R.id.cl_bottom_view;
      ConstraintLayout clBottomView = ViewBindings.findChildViewById(rootView, id);
      if (clBottomView == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.cs_empty;
      ConstraintLayout csEmpty = ViewBindings.findChildViewById(rootView, id);
      if (csEmpty == null) {
        break missingId;
      }

      id = R.id.cs_pay;
      ConstraintLayout csPay = ViewBindings.findChildViewById(rootView, id);
      if (csPay == null) {
        break missingId;
      }

      id = R.id.cs_title;
      ConstraintLayout csTitle = ViewBindings.findChildViewById(rootView, id);
      if (csTitle == null) {
        break missingId;
      }

      id = R.id.cs_top;
      ConstraintLayout csTop = ViewBindings.findChildViewById(rootView, id);
      if (csTop == null) {
        break missingId;
      }

      id = R.id.icon_pay;
      AppCompatImageView iconPay = ViewBindings.findChildViewById(rootView, id);
      if (iconPay == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_top;
      AppCompatImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.img_video_album_cover;
      ShapeableImageView imgVideoAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoAlbumCover == null) {
        break missingId;
      }

      id = R.id.img_video_blur;
      AppCompatImageView imgVideoBlur = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoBlur == null) {
        break missingId;
      }

      id = R.id.ll_duration;
      LinearLayoutCompat llDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDuration == null) {
        break missingId;
      }

      id = R.id.ll_video_top;
      LinearLayoutCompat llVideoTop = ViewBindings.findChildViewById(rootView, id);
      if (llVideoTop == null) {
        break missingId;
      }

      id = R.id.pay_agreement;
      // Same pattern as the other included layouts: find the view by id, then hand it to its
      // binding class, or break out with this id.
      View payAgreement = ViewBindings.findChildViewById(rootView, id);
      PayAgreementLayoutBinding payAgreementBinding;
      if (payAgreement != null) {
        payAgreementBinding = PayAgreementLayoutBinding.bind(payAgreement);
      }
      else {
        break missingId;
      }

      id = R.id.price_left_view_h;
      View priceLeftViewH = ViewBindings.findChildViewById(rootView, id);
      CoursePricesHorizontalLayoutBinding priceLeftViewHBinding;
      if (priceLeftViewH != null) {
        priceLeftViewHBinding = CoursePricesHorizontalLayoutBinding.bind(priceLeftViewH);
      }
      else {
        break missingId;
      }

      id = R.id.price_left_view_v;
      View priceLeftViewV = ViewBindings.findChildViewById(rootView, id);
      CoursePricesVerticalLayoutBinding priceLeftViewVBinding;
      if (priceLeftViewV != null) {
        priceLeftViewVBinding = CoursePricesVerticalLayoutBinding.bind(priceLeftViewV);
      }
      else {
        break missingId;
      }

      id = R.id.purchase_status_style_1;
      ShadowLayout purchaseStatusStyle1 = ViewBindings.findChildViewById(rootView, id);
      if (purchaseStatusStyle1 == null) {
        break missingId;
      }

      id = R.id.purchase_status_style_2;
      LinearLayoutCompat purchaseStatusStyle2 = ViewBindings.findChildViewById(rootView, id);
      if (purchaseStatusStyle2 == null) {
        break missingId;
      }

      id = R.id.rv_video_album;
      // The lookup casts to the declared custom list type, so a view with this id but of another
      // class fails with a ClassCastException, not with the missing-view error.
      ORecyclerView rvVideoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoAlbum == null) {
        break missingId;
      }

      id = R.id.sl_vip_free;
      ShadowLayout slVipFree = ViewBindings.findChildViewById(rootView, id);
      if (slVipFree == null) {
        break missingId;
      }

      id = R.id.tv_buy_middle_view;
      AppCompatTextView tvBuyMiddleView = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyMiddleView == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      AppCompatTextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      id = R.id.tv_pay_name;
      AppCompatTextView tvPayName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayName == null) {
        break missingId;
      }

      id = R.id.tv_video_album_name;
      AppCompatTextView tvVideoAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_video_all;
      AppCompatTextView tvVideoAll = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAll == null) {
        break missingId;
      }

      id = R.id.tv_video_duration_title;
      AppCompatTextView tvVideoDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDurationTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_introduction;
      AppCompatTextView tvVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      AppCompatTextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_state;
      TextView tvVipState = ViewBindings.findChildViewById(rootView, id);
      if (tvVipState == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast of rootView to RelativeLayout
      // happens here, after all children were found, so a wrongly typed root is detected last.
      return new FragmentVideoAlbumBinding((RelativeLayout) rootView, buyLeftView, buyRight1Binding,
          buyRight2Binding, clBottomAction, clBottomView, coordinator, csEmpty, csPay, csTitle,
          csTop, iconPay, imgBack, imgTop, imgVideoAlbumCover, imgVideoBlur, llDuration, llVideoTop,
          payAgreementBinding, priceLeftViewHBinding, priceLeftViewVBinding, purchaseStatusStyle1,
          purchaseStatusStyle2, rvVideoAlbum, slVipFree, tvBuyMiddleView, tvEmptyTips, tvPayName,
          tvVideoAlbumName, tvVideoAll, tvVideoDurationTitle, tvVideoIntroduction, tvVideoTitle,
          tvVipState);
    }
    // Converts the numeric id into its full resource name, of the form package:id/entry, for
    // example ending in id/img_back when the back image is absent. This makes the message readable
    // without looking up generated numbers.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers of inflate or bind see it at bind time unless
    // they catch it themselves.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
