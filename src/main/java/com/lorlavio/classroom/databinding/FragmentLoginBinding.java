/*
 * Binds the fragment_login layout to a holder with fifteen public fields (fourteen views and one
 * nested binding for an included title layout) under a ConstraintLayout root. Data flows one way.
 * inflate builds the tree from R.layout.fragment_login, bind resolves every id under that root in
 * a fixed order, and the private constructor stores the results in final fields. Any missing id
 * stops binding before an object exists, so a caller gets either a fully populated holder or an
 * exception.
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
import com.lihang.ShadowLayout;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAgreement;

  @NonNull
  public final ConstraintLayout clEdit;

  /**
   * Unlike the other fields, this is a binding rather than a view; the title's root and children
   * are reached through LayoutCommonTitleBinding.
   */
  @NonNull
  public final LayoutCommonTitleBinding commonTitle;

  @NonNull
  public final AppCompatEditText editPhoneNumber;

  @NonNull
  public final AppCompatImageView icAgreementUnselect;

  @NonNull
  public final AppCompatImageView icEditClear;

  @NonNull
  public final AppCompatTextView loginRegisterTip;

  @NonNull
  public final ShadowLayout passwordLogin;

  @NonNull
  public final AppCompatTextView sendVerificationCode;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvLastLoginMobile;

  @NonNull
  public final AppCompatTextView tvLastLoginPassword;

  @NonNull
  public final AppCompatTextView tvLastLoginWechat;

  @NonNull
  public final ShadowLayout wxLogin;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAgreement, @NonNull ConstraintLayout clEdit,
      @NonNull LayoutCommonTitleBinding commonTitle, @NonNull AppCompatEditText editPhoneNumber,
      @NonNull AppCompatImageView icAgreementUnselect, @NonNull AppCompatImageView icEditClear,
      @NonNull AppCompatTextView loginRegisterTip, @NonNull ShadowLayout passwordLogin,
      @NonNull AppCompatTextView sendVerificationCode, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tvAgreement, @NonNull AppCompatTextView tvLastLoginMobile,
      @NonNull AppCompatTextView tvLastLoginPassword, @NonNull AppCompatTextView tvLastLoginWechat,
      @NonNull ShadowLayout wxLogin) {
    this.rootView = rootView;
    this.clAgreement = clAgreement;
    this.clEdit = clEdit;
    this.commonTitle = commonTitle;
    this.editPhoneNumber = editPhoneNumber;
    this.icAgreementUnselect = icAgreementUnselect;
    this.icEditClear = icEditClear;
    this.loginRegisterTip = loginRegisterTip;
    this.passwordLogin = passwordLogin;
    this.sendVerificationCode = sendVerificationCode;
    this.title = title;
    this.tvAgreement = tvAgreement;
    this.tvLastLoginMobile = tvLastLoginMobile;
    this.tvLastLoginPassword = tvLastLoginPassword;
    this.tvLastLoginWechat = tvLastLoginWechat;
    this.wxLogin = wxLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so that bind always receives the inflated root itself.
    // Inflating with attach set to true would return the parent instead, and the cast in bind
    // would then apply to the wrong view.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and landing on the
    // exception; id still holds that lookup's id. Example: if both cl_edit and wx_login were
    // absent, the break happens at cl_edit, so the message names cl_edit and wx_login is never
    // searched.
    missingId: {
      id = R.id.cl_agreement;
      ConstraintLayout clAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clAgreement == null) {
        break missingId;
      }

      id = R.id.cl_edit;
      ConstraintLayout clEdit = ViewBindings.findChildViewById(rootView, id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // The included layout is bound before edit_phone_number is searched, so anything that call
      // throws comes out of this method ahead of the remaining lookups.
      LayoutCommonTitleBinding binding_commonTitle = LayoutCommonTitleBinding.bind(commonTitle);

      id = R.id.edit_phone_number;
      // The assignment casts implicitly through the generic return type. A view with this id but a
      // different class fails with ClassCastException before the null check, not with the
      // missing-view message.
      AppCompatEditText editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ic_agreement_unselect;
      AppCompatImageView icAgreementUnselect = ViewBindings.findChildViewById(rootView, id);
      if (icAgreementUnselect == null) {
        break missingId;
      }

      id = R.id.ic_edit_clear;
      AppCompatImageView icEditClear = ViewBindings.findChildViewById(rootView, id);
      if (icEditClear == null) {
        break missingId;
      }

      id = R.id.login_register_tip;
      AppCompatTextView loginRegisterTip = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterTip == null) {
        break missingId;
      }

      id = R.id.password_login;
      ShadowLayout passwordLogin = ViewBindings.findChildViewById(rootView, id);
      if (passwordLogin == null) {
        break missingId;
      }

      id = R.id.send_verification_code;
      AppCompatTextView sendVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (sendVerificationCode == null) {
        break missingId;
      }

      // This id is distinct from the included common_title; the two are resolved separately, and
      // both must be present.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      AppCompatTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_last_login_mobile;
      AppCompatTextView tvLastLoginMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLoginMobile == null) {
        break missingId;
      }

      id = R.id.tv_last_login_password;
      AppCompatTextView tvLastLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLoginPassword == null) {
        break missingId;
      }

      id = R.id.tv_last_login_wechat;
      AppCompatTextView tvLastLoginWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLoginWechat == null) {
        break missingId;
      }

      id = R.id.wx_login;
      ShadowLayout wxLogin = ViewBindings.findChildViewById(rootView, id);
      if (wxLogin == null) {
        break missingId;
      }

      return new FragmentLoginBinding((ConstraintLayout) rootView, clAgreement, clEdit,
          binding_commonTitle, editPhoneNumber, icAgreementUnselect, icEditClear, loginRegisterTip,
          passwordLogin, sendVerificationCode, title, tvAgreement, tvLastLoginMobile,
          tvLastLoginPassword, tvLastLoginWechat, wxLogin);
    }
    // getResourceName turns the integer into its package:type/entry form, which is what the
    // message shows. The String can share its name with the block label because Java keeps labels
    // in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
