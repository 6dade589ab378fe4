/*
 * Gives typed access to the views of the fragment_common_audio_album layout. inflate loads the
 * layout and optionally adds it to a parent, then bind looks each id up under the root in a fixed
 * order. bind wraps the five included layouts in their own binding classes and passes all results
 * to the private constructor. The first lookup that returns null stops the sequence and bind
 * throws, naming that id, so a returned binding has every field set. Fields are final and public,
 * and the object keeps no other state.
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
import com.lorlavio.classroom.widget.ORecyclerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lihang.ShadowLayout;

/**
 * Each field points at a view found once by bind; because they are final, a binding never changes
 * which views it refers to, and a new view tree needs a fresh inflate or bind.
 */
public final class FragmentCommonAudioAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView albumName;

  @NonNull
  public final ShadowLayout buyLeftView;

  /**
   * Holds the binding of an included layout rather than a view; the child views of that include
   * are reached through it.
   */
  @NonNull
  public final CourseBuyNowBinding buyRight1;

  /**
   * A second copy of the same included layout under its own id, bound separately, so its child
   * views are distinct objects from those in buyRight1.
   */
  @NonNull
  public final CourseBuyNowBinding buyRight2;

  @NonNull
  public final LinearLayoutCompat clBottomAction;

  @NonNull
  public final ConstraintLayout clBottomView;

  @NonNull
  public final ConstraintLayout csAlbum;

  @NonNull
  public final ConstraintLayout csPay;

  @NonNull
  public final ConstraintLayout csTitle;

  @NonNull
  public final ConstraintLayout csTop;

  @NonNull
  public final AppCompatImageView iconPay;

  @NonNull
  public final ShapeableImageView imgAlbumCover;

  @NonNull
  public final AppCompatImageView imgAudioTop;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgBlur;

  @NonNull
  public final LinearLayoutCompat llDuration;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final PayAgreementLayoutBinding payAgreement;

  /**
   * The horizontal and vertical price layouts are both bound at once; bind requires both to exist
   * under the root, whatever their visibility.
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
  public final ORecyclerView rvAlbum;

  @NonNull
  public final ShadowLayout slVipFree;

  @NonNull
  public final AppCompatTextView tvAlbumName;

  @NonNull
  public final AppCompatTextView tvAll;

  @NonNull
  public final AppCompatTextView tvBuyMiddleView;

  @NonNull
  public final AppCompatTextView tvDurationTitle;

  @NonNull
  public final AppCompatTextView tvIntroduction;

  @NonNull
  public final AppCompatTextView tvPayName;

  @NonNull
  public final TextView tvVipState;

  /**
   * Private, so instances only come from bind, after every lookup has returned non-null.
   */
  private FragmentCommonAudioAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView albumName, @NonNull ShadowLayout buyLeftView,
      @NonNull CourseBuyNowBinding buyRight1, @NonNull CourseBuyNowBinding buyRight2,
      @NonNull LinearLayoutCompat clBottomAction, @NonNull ConstraintLayout clBottomView,
      @NonNull ConstraintLayout csAlbum, @NonNull ConstraintLayout csPay,
      @NonNull ConstraintLayout csTitle, @NonNull ConstraintLayout csTop,
      @NonNull AppCompatImageView iconPay, @NonNull ShapeableImageView imgAlbumCover,
      @NonNull AppCompatImageView imgAudioTop, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgBlur, @NonNull LinearLayoutCompat llDuration,
      @NonNull LinearLayoutCompat llTop, @NonNull PayAgreementLayoutBinding payAgreement,
      @NonNull CoursePricesHorizontalLayoutBinding priceLeftViewH,
      @NonNull CoursePricesVerticalLayoutBinding priceLeftViewV,
      @NonNull ShadowLayout purchaseStatusStyle1, @NonNull LinearLayoutCompat purchaseStatusStyle2,
      @NonNull ORecyclerView rvAlbum, @NonNull ShadowLayout slVipFree,
      @NonNull AppCompatTextView tvAlbumName, @NonNull AppCompatTextView tvAll,
      @NonNull AppCompatTextView tvBuyMiddleView, @NonNull AppCompatTextView tvDurationTitle,
      @NonNull AppCompatTextView tvIntroduction, @NonNull AppCompatTextView tvPayName,
      @NonNull TextView tvVipState) {
    this.rootView = rootView;
    this.albumName = albumName;
    this.buyLeftView = buyLeftView;
    this.buyRight1 = buyRight1;
    this.buyRight2 = buyRight2;
    this.clBottomAction = clBottomAction;
    this.clBottomView = clBottomView;
    this.csAlbum = csAlbum;
    this.csPay = csPay;
    this.csTitle = csTitle;
    this.csTop = csTop;
    this.iconPay = iconPay;
    this.imgAlbumCover = imgAlbumCover;
    this.imgAudioTop = imgAudioTop;
    this.imgBack = imgBack;
    this.imgBlur = imgBlur;
    this.llDuration = llDuration;
    this.llTop = llTop;
    this.payAgreement = payAgreement;
    this.priceLeftViewH = priceLeftViewH;
    this.priceLeftViewV = priceLeftViewV;
    this.purchaseStatusStyle1 = purchaseStatusStyle1;
    this.purchaseStatusStyle2 = purchaseStatusStyle2;
    this.rvAlbum = rvAlbum;
    this.slVipFree = slVipFree;
    this.tvAlbumName = tvAlbumName;
    this.tvAll = tvAll;
    this.tvBuyMiddleView = tvBuyMiddleView;
    this.tvDurationTitle = tvDurationTitle;
    this.tvIntroduction = tvIntroduction;
    this.tvPayName = tvPayName;
    this.tvVipState = tvVipState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, already cast to ConstraintLayout, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentCommonAudioAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout_ attributes have no parent to be resolved
    // against at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonAudioAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params for the root, but attaching is left to the
    // addView below; attachToParent true with a null parent therefore throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_common_audio_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree whether or not it was attached, so a missing id fails here
    // rather than later.
    return bind(root);
  }

  @NonNull
  public static FragmentCommonAudioAlbumBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // Lookups run in field order and stop at the first null, so when several views are missing the
    // message names only the first one checked, for example album_name before tv_vip_state.
    missingId: {
      id = R.id.album_name;
      // findChildViewById searches the descendants of rootView and its result is assigned to the
      // declared type, so a view of another class at this id throws ClassCastException rather than
      // the missing-view error.
      AppCompatTextView albumName = ViewBindings.findChildViewById(rootView, id);
      if (albumName == null) {
        break missingId;
      }

      id = R.id.buy_left_view;
      ShadowLayout buyLeftView = ViewBindings.findChildViewById(rootView, id);
      if (buyLeftView == null) {
        break missingId;
      }

      id = R.id.buy_right_1;
      // Included layouts are fetched as a plain View and then handed to their own binding's bind,
      // so this class keeps the nested binding instead of the raw view.
      View buyRight1 = ViewBindings.findChildViewById(rootView, id);
      if (buyRight1 == null) {
        break missingId;
      }
      CourseBuyNowBinding binding_buyRight1 = CourseBuyNowBinding.bind(buyRight1);

      id = R.id.buy_right_2;
      // Found by a different id from buy_right_1, so the two CourseBuyNowBinding objects wrap
      // different subtrees.
      View buyRight2 = ViewBindings.findChildViewById(rootView, id);
      if (buyRight2 == null) {
        break missingId;
      }
      CourseBuyNowBinding binding_buyRight2 = CourseBuyNowBinding.bind(buyRight2);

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

      id = R.id.cs_album;
      ConstraintLayout csAlbum = ViewBindings.findChildViewById(rootView, id);
      if (csAlbum == null) {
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

      id = R.id.img_album_cover;
      ShapeableImageView imgAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (imgAlbumCover == null) {
        break missingId;
      }

      id = R.id.img_audio_top;
      AppCompatImageView imgAudioTop = ViewBindings.findChildViewById(rootView, id);
      if (imgAudioTop == null) {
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
      // Same include pattern as the purchase buttons: a null here breaks out before the nested
      // bind is ever called.
      View payAgreement = ViewBindings.findChildViewById(rootView, id);
      if (payAgreement == null) {
        break missingId;
      }
      PayAgreementLayoutBinding binding_payAgreement = PayAgreementLayoutBinding.bind(payAgreement);

      id = R.id.price_left_view_h;
      View priceLeftViewH = ViewBindings.findChildViewById(rootView, id);
      if (priceLeftViewH == null) {
        break missingId;
      }
      CoursePricesHorizontalLayoutBinding binding_priceLeftViewH = CoursePricesHorizontalLayoutBinding.bind(priceLeftViewH);

      id = R.id.price_left_view_v;
      // Both price variants are required; findChildViewById does not look at visibility, so a
      // hidden variant still satisfies this check.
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
      // The declared type is the app's ORecyclerView, so the layout must use that class at
      // rv_album; a plain RecyclerView there would fail the implicit cast.
      ORecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbum == null) {
        break missingId;
      }

      id = R.id.sl_vip_free;
      ShadowLayout slVipFree = ViewBindings.findChildViewById(rootView, id);
      if (slVipFree == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      AppCompatTextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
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

      id = R.id.tv_vip_state;
      // Unlike the other text fields this one is a plain TextView, so any TextView subclass at
      // tv_vip_state passes the cast.
      TextView tvVipState = ViewBindings.findChildViewById(rootView, id);
      if (tvVipState == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; several share a type,
      // such as clBottomView, csAlbum, csPay, csTitle and csTop, so swapping two would still
      // compile but point fields at the wrong views.
      return new FragmentCommonAudioAlbumBinding((ConstraintLayout) rootView, albumName,
          buyLeftView, binding_buyRight1, binding_buyRight2, clBottomAction, clBottomView, csAlbum,
          csPay, csTitle, csTop, iconPay, imgAlbumCover, imgAudioTop, imgBack, imgBlur, llDuration,
          llTop, binding_payAgreement, binding_priceLeftViewH, binding_priceLeftViewV,
          purchaseStatusStyle1, purchaseStatusStyle2, rvAlbum, slVipFree, tvAlbumName, tvAll,
          tvBuyMiddleView, tvDurationTitle, tvIntroduction, tvPayName, tvVipState);
    }
    // Reached only through a break, so id still holds the value set just before the failed lookup;
    // if ll_top were missing, getResourceName would yield a name ending in id/ll_top for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
