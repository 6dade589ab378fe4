/*
 * Binds the VIP screen layout, rooted in a RelativeLayout, to typed fields for its containers,
 * back icon, list, scroll view, two text views and a WebView. Either inflate method ends in bind,
 * which resolves each child by ID in order and calls the private constructor only when all of them
 * are found. The pay_agreement child is bound one level further down, through
 * PayAgreementLayoutBinding, so its inner views are reached through that field. A missing view
 * stops binding with a NullPointerException carrying its resource name.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.widget.ORecyclerView;

public final class FragmentVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout csBottom;

  @NonNull
  public final ConstraintLayout csTitle;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * Holds a nested binding built from the view found under pay_agreement, not that view itself.
   */
  @NonNull
  public final PayAgreementLayoutBinding payAgreement;

  @NonNull
  public final ORecyclerView rvVipType;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final AppCompatTextView tvPay;

  @NonNull
  public final AppCompatTextView tvPayMode;

  @NonNull
  public final WebView vipIntroduction;

  private FragmentVipBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout csBottom, @NonNull ConstraintLayout csTitle,
      @NonNull AppCompatImageView imgBack, @NonNull PayAgreementLayoutBinding payAgreement,
      @NonNull ORecyclerView rvVipType, @NonNull NestedScrollView scroll,
      @NonNull AppCompatTextView tvPay, @NonNull AppCompatTextView tvPayMode,
      @NonNull WebView vipIntroduction) {
    this.rootView = rootView;
    this.csBottom = csBottom;
    this.csTitle = csTitle;
    this.imgBack = imgBack;
    this.payAgreement = payAgreement;
    this.rvVipType = rvVipType;
    this.scroll = scroll;
    this.tvPay = tvPay;
    this.tvPayMode = tvPayMode;
    this.vipIntroduction = vipIntroduction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the video-detail binding, attachToRoot stays false so that bind receives the layout's
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.cs_bottom;
      ConstraintLayout csBottom = ViewBindings.findChildViewById(rootView, id);
      if (csBottom == null) {
        break missingId;
      }

      id = R.id.cs_title;
      ConstraintLayout csTitle = ViewBindings.findChildViewById(rootView, id);
      if (csTitle == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.pay_agreement;
      // Looked up as a plain View because it is handed to another binding rather than stored
      // directly.
      View payAgreement = ViewBindings.findChildViewById(rootView, id);
      if (payAgreement == null) {
        break missingId;
      }
      // Runs before the remaining lookups. An exception thrown by the nested bind leaves this
      // method directly instead of breaking to the message below, so it names no ID from this
      // layout.
      PayAgreementLayoutBinding binding_payAgreement = PayAgreementLayoutBinding.bind(payAgreement);

      id = R.id.rv_vip_type;
      ORecyclerView rvVipType = ViewBindings.findChildViewById(rootView, id);
      if (rvVipType == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      AppCompatTextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_mode;
      AppCompatTextView tvPayMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMode == null) {
        break missingId;
      }

      id = R.id.vip_introduction;
      WebView vipIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (vipIntroduction == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException if the root has another type; it
      // comes after every lookup, so a missing view is reported first.
      return new FragmentVipBinding((RelativeLayout) rootView, csBottom, csTitle, imgBack,
          binding_payAgreement, rvVipType, scroll, tvPay, tvPayMode, vipIntroduction);
    }
    // id still holds the last ID tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
