/*
 * Wraps the inflated pay_agreement_layout tree so callers reach its four text views through typed
 * fields instead of repeated lookups. Both inflate overloads build the view tree and pass its root
 * to bind, which finds each required child by id and creates the binding only when every one is
 * present. bind casts the root to LinearLayoutCompat, so a root of any other class fails with a
 * ClassCastException.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class PayAgreementLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvPayAgreement;

  @NonNull
  public final AppCompatTextView tvPayAgreementTips;

  @NonNull
  public final AppCompatTextView tvPrivacyAgreement;

  @NonNull
  public final AppCompatTextView tvSplit;

  private PayAgreementLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvPayAgreement, @NonNull AppCompatTextView tvPayAgreementTips,
      @NonNull AppCompatTextView tvPrivacyAgreement, @NonNull AppCompatTextView tvSplit) {
    this.rootView = rootView;
    this.tvPayAgreement = tvPayAgreement;
    this.tvPayAgreementTips = tvPayAgreementTips;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvSplit = tvSplit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PayAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with the parent but never attached, so the parent can supply layout
    // params while attaching stays under the caller's flag; passing true here as well as calling
    // addView below would try to add the same child twice.
    View root = inflater.inflate(R.layout.pay_agreement_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent this call throws, so a caller that attaches
      // must also pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayAgreementLayoutBinding bind(@NonNull View rootView) {
    // Each step stores its id here before the lookup, so when the block is left early id still
    // names the missing view; lookups run in field order, so when several views are absent
    // tv_pay_agreement is reported first.
    int id;
    missingId: {
      id = R.id.tv_pay_agreement;
      AppCompatTextView tvPayAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAgreement == null) {
        break missingId;
      }

      id = R.id.tv_pay_agreement_tips;
      AppCompatTextView tvPayAgreementTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAgreementTips == null) {
        break missingId;
      }

      id = R.id.tv_privacy_agreement;
      AppCompatTextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_split;
      AppCompatTextView tvSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvSplit == null) {
        break missingId;
      }

      return new PayAgreementLayoutBinding((LinearLayoutCompat) rootView, tvPayAgreement,
          tvPayAgreementTips, tvPrivacyAgreement, tvSplit);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
