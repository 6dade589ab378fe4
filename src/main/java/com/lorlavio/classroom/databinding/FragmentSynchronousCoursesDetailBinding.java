/*
 * Binds the views of the synchronous course detail layout to typed fields so that callers can
 * reach them without their own lookups. Either inflate overload inflates that layout and hands its
 * root to bind. bind looks up each required id below the root, wraps four included sub-layouts in
 * their own binding types, and passes everything to the private constructor. The resulting object
 * holds only fixed references taken at bind time. Any absent id stops binding with an exception
 * that names the id, so a caller never receives a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.widget.ORecyclerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lihang.ShadowLayout;

public final class FragmentSynchronousCoursesDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and is handed out only through getRoot, which
   * returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view at buy_left_view is typed as ShadowLayout. The lookup in bind assigns to that type,
   * so a view of another type at this id fails there with ClassCastException.
   */
  @NonNull
  public final ShadowLayout buyLeftView;

  /**
   * buyRight1 and buyRight2 hold two separate bindings of the same included layout type, each
   * built from a different include root found under its own id.
   */
  @NonNull
  public final CourseBuyNowBinding buyRight1;

  @NonNull
  public final CourseBuyNowBinding buyRight2;

  @NonNull
  public final LinearLayoutCompat clBottomAction;

  @NonNull
  public final ConstraintLayout clBottomView;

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
  public final AppCompatImageView imgBlur;

  @NonNull
  public final AppCompatImageView imgCover;

  @NonNull
  public final ShapeableImageView imgCurseCover;

  @NonNull
  public final AppCompatImageView imgVideoTop;

  @NonNull
  public final LinearLayoutCompat llDuration;

  @NonNull
  public final LinearLayoutCompat llTop;

  /**
   * payAgreement, priceLeftViewH and priceLeftViewV are bindings of included layouts rather than
   * views, so their inner views are reached through these objects.
   */
  @NonNull
  public final PayAgreementLayoutBinding payAgreement;

  /**
   * The horizontal and vertical price layouts are both required, so bind fails if either id is
   * absent from the layout.
   */
  @NonNull
  public final CoursePricesHorizontalLayoutBinding priceLeftViewH;

  @NonNull
  public final CoursePricesVerticalLayoutBinding priceLeftViewV;

  /**
   * The two purchase status fields have different types, ShadowLayout and LinearLayoutCompat, so
   * code that treats them alike can rely only on what the two types share.
   */
  @NonNull
  public final ShadowLayout purchaseStatusStyle1;

  @NonNull
  public final LinearLayoutCompat purchaseStatusStyle2;

  @NonNull
  public final ORecyclerView rvAlbum;

  @NonNull
  public final ShadowLayout slVipFree;

  @NonNull
  public final AppCompatTextView tvAll;

  @NonNull
  public final AppCompatTextView tvBuyMiddleView;

  @NonNull
  public final AppCompatTextView tvCurseName;

  @NonNull
  public final AppCompatTextView tvDurationTitle;

  @NonNull
  public final AppCompatTextView tvIntroduction;

  @NonNull
  public final AppCompatTextView tvPayName;

  /**
   * This field is a plain TextView, while the other text fields are AppCompatTextView. The lookup
   * at tv_vip_state is typed to match.
   */
  @NonNull
  public final TextView tvVipState;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument for null. The body only stores the references.
   */
  private FragmentSynchronousCoursesDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ShadowLayout buyLeftView, @NonNull CourseBuyNowBinding buyRight1,
      @NonNull CourseBuyNowBinding buyRight2, @NonNull LinearLayoutCompat clBottomAction,
      @NonNull ConstraintLayout clBottomView, @NonNull ConstraintLayout csPay,
      @NonNull ConstraintLayout csTitle, @NonNull ConstraintLayout csTop,
      @NonNull AppCompatImageView iconPay, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgBlur, @NonNull AppCompatImageView imgCover,
      @NonNull ShapeableImageView imgCurseCover,
      @NonNull AppCompatImageView imgVideoTop, @NonNull LinearLayoutCompat llDuration,
      @NonNull LinearLayoutCompat llTop, @NonNull PayAgreementLayoutBinding payAgreement,
      @NonNull CoursePricesHorizontalLayoutBinding priceLeftViewH,
      @NonNull CoursePricesVerticalLayoutBinding priceLeftViewV,
      @NonNull ShadowLayout purchaseStatusStyle1, @NonNull LinearLayoutCompat purchaseStatusStyle2,
      @NonNull ORecyclerView rvAlbum, @NonNull ShadowLayout slVipFree,
      @NonNull AppCompatTextView tvAll, @NonNull AppCompatTextView tvBuyMiddleView,
      @NonNull AppCompatTextView tvCurseName, @NonNull AppCompatTextView tvDurationTitle,
      @NonNull AppCompatTextView tvIntroduction, @NonNull AppCompatTextView tvPayName,
      @NonNull TextView tvVipState) {
    this.rootView = rootView;
    this.buyLeftView = buyLeftView;
    this.buyRight1 = buyRight1;
    this.buyRight2 = buyRight2;
    this.clBottomAction = clBottomAction;
    this.clBottomView = clBottomView;
    this.csPay = csPay;
    this.csTitle = csTitle;
    this.csTop = csTop;
    this.iconPay = iconPay;
    this.imgBack = imgBack;
    this.imgBlur = imgBlur;
    this.imgCover = imgCover;
    this.imgCurseCover = imgCurseCover;
    this.imgVideoTop = imgVideoTop;
    this.llDuration = llDuration;
    this.llTop = llTop;
    this.payAgreement = payAgreement;
    this.priceLeftViewH = priceLeftViewH;
    this.priceLeftViewV = priceLeftViewV;
    this.purchaseStatusStyle1 = purchaseStatusStyle1;
    this.purchaseStatusStyle2 = purchaseStatusStyle2;
    this.rvAlbum = rvAlbum;
    this.slVipFree = slVipFree;
    this.tvAll = tvAll;
    this.tvBuyMiddleView = tvBuyMiddleView;
    this.tvCurseName = tvCurseName;
    this.tvDurationTitle = tvDurationTitle;
    this.tvIntroduction = tvIntroduction;
    this.tvPayName = tvPayName;
    this.tvVipState = tvVipState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was given to bind, already cast to RelativeLayout there.
    return rootView;
  }

  @NonNull
  public static FragmentSynchronousCoursesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied until the root is added to a parent. The binding comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSynchronousCoursesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // for root. Any add happens next as a separate step, and bind receives root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_synchronous_courses_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the attach, so an exception for a missing id leaves root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSynchronousCoursesDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    // Ids are checked in this fixed order. When several are absent, the exception names the
    // earliest one here; for example, buy_left_view is reported before buy_right_1.
    missingId: {
      id = R.id.buy_left_view;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when none has the id. It returns the first match found while
      // walking the children in order.
      ShadowLayout buyLeftView = ViewBindings.findChildViewById(rootView, id);
      if (buyLeftView == null) {
        break missingId;
      }

      id = R.id.buy_right_1;
      // Included layouts are fetched as a plain View and then wrapped by the nested binding's own
      // bind, which receives the include root rather than rootView.
      View buyRight1 = ViewBindings.findChildViewById(rootView, id);
      if (buyRight1 == null) {
        break missingId;
      }
      // This nested binding is created before the remaining ids are checked, so it is discarded if
      // a later id is missing.
      CourseBuyNowBinding binding_buyRight1 = CourseBuyNowBinding.bind(buyRight1);

      id = R.id.buy_right_2;
      View buyRight2 = ViewBindings.findChildViewById(rootView, id);
      if (buyRight2 == null) {
        break missingId;
      }
      // A second binding of the same layout type, built independently from the buy_right_2 root.
      CourseBuyNowBinding binding_buyRight2 = CourseBuyNowBinding.bind(buyRight2);

      id = R.id.cl_bottom_action;
      LinearLayoutCompat clBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (clBottomAction == null) {
        break missingId;
      }

      // Despite its cl_ prefix, cl_bottom_view is looked up as a ConstraintLayout, while
      // cl_bottom_action above is a LinearLayoutCompat. Each lookup must match the type the layout
      // actually declares.
      id = R.id.cl_bottom_view;
      ConstraintLayout clBottomView = ViewBindings.findChildViewById(rootView, id);
      if (clBottomView == null) {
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

      id = R.id.img_blur;
      AppCompatImageView imgBlur = ViewBindings.findChildViewById(rootView, id);
      if (imgBlur == null) {
        break missingId;
      }

      id = R.id.img_cover;
      AppCompatImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_curse_cover;
      ShapeableImageView imgCurseCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCurseCover == null) {
        break missingId;
      }

      id = R.id.img_video_top;
      AppCompatImageView imgVideoTop = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoTop == null) {
        break missingId;
      }

      id = R.id.ll_duration;
      LinearLayoutCompat llDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDuration == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.pay_agreement;
      View payAgreement = ViewBindings.findChildViewById(rootView, id);
      if (payAgreement == null) {
        break missingId;
      }
      // Wraps the pay_agreement include root in its own binding, in the same way as the two buy
      // includes above.
      PayAgreementLayoutBinding binding_payAgreement = PayAgreementLayoutBinding.bind(payAgreement);

      id = R.id.price_left_view_h;
      View priceLeftViewH = ViewBindings.findChildViewById(rootView, id);
      if (priceLeftViewH == null) {
        break missingId;
      }
      // The horizontal and vertical price includes are each wrapped by a different binding type,
      // matching their separate layouts.
      CoursePricesHorizontalLayoutBinding binding_priceLeftViewH = CoursePricesHorizontalLayoutBinding.bind(priceLeftViewH);

      id = R.id.price_left_view_v;
      View priceLeftViewV = ViewBindings.findChildViewById(rootView, id);
      if (priceLeftViewV == null) {
        break missingId;
      }
      CoursePricesVerticalLayoutBinding binding_priceLeftViewV = CoursePricesVerticalLayoutBinding.bind(priceLeftViewV);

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

      id = R.id.rv_album;
      ORecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbum == null) {
        break missingId;
      }

      id = R.id.sl_vip_free;
      ShadowLayout slVipFree = ViewBindings.findChildViewById(rootView, id);
      if (slVipFree == null) {
        break missingId;
      }

      id = R.id.tv_all;
      AppCompatTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_buy_middle_view;
      AppCompatTextView tvBuyMiddleView = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyMiddleView == null) {
        break missingId;
      }

      id = R.id.tv_curse_name;
      AppCompatTextView tvCurseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurseName == null) {
        break missingId;
      }

      id = R.id.tv_duration_title;
      AppCompatTextView tvDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTitle == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      AppCompatTextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_pay_name;
      AppCompatTextView tvPayName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayName == null) {
        break missingId;
      }

      // This is the last required id. Getting past this check means every lookup above returned a
      // non-null view.
      id = R.id.tv_vip_state;
      TextView tvVipState = ViewBindings.findChildViewById(rootView, id);
      if (tvVipState == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout. Any other type fails here with
      // ClassCastException, after all lookups have already succeeded.
      return new FragmentSynchronousCoursesDetailBinding((RelativeLayout) rootView, buyLeftView,
          binding_buyRight1, binding_buyRight2, clBottomAction, clBottomView, csPay, csTitle, csTop,
          iconPay, imgBack, imgBlur, imgCover, imgCurseCover, imgVideoTop, llDuration, llTop,
          binding_payAgreement, binding_priceLeftViewH, binding_priceLeftViewV, purchaseStatusStyle1,
          purchaseStatusStyle2, rvAlbum, slVipFree, tvAll, tvBuyMiddleView, tvCurseName,
          tvDurationTitle, tvIntroduction, tvPayName, tvVipState);
    }
    // Reached only through a break, with id still holding the id that failed. getResourceName
    // turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so the @NonNull result of bind holds for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
