/*
 * Gives typed access to the password screen layout: two constraint containers, two edit fields,
 * two icons, four text views and an included title bar. inflate builds the tree and calls bind,
 * which checks eleven ids in a fixed order and passes the results to the private constructor. The
 * included title is stored as its own LayoutCommonTitleBinding rather than a raw view, so its
 * children are reached through that object. A missing id aborts binding with an exception that
 * names it.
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

public final class FragmentPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final ConstraintLayout clPhone;

  /**
   * Holds a nested binding, not a View; bind builds it from the view found under common_title.
   */
  @NonNull
  public final LayoutCommonTitleBinding commonTitle;

  @NonNull
  public final AppCompatEditText editPassword;

  @NonNull
  public final AppCompatEditText editPhoneNumber;

  @NonNull
  public final AppCompatImageView icEditClear;

  @NonNull
  public final AppCompatImageView icPasswordEye;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvForgotPassword;

  @NonNull
  public final AppCompatTextView tvPasswordError;

  @NonNull
  public final AppCompatTextView tvPasswordLogin;

  /**
   * The constructor is private, so only bind creates instances; argument order must match the call
   * in bind.
   */
  private FragmentPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPassword, @NonNull ConstraintLayout clPhone,
      @NonNull LayoutCommonTitleBinding commonTitle, @NonNull AppCompatEditText editPassword,
      @NonNull AppCompatEditText editPhoneNumber, @NonNull AppCompatImageView icEditClear,
      @NonNull AppCompatImageView icPasswordEye, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tvForgotPassword, @NonNull AppCompatTextView tvPasswordError,
      @NonNull AppCompatTextView tvPasswordLogin) {
    this.rootView = rootView;
    this.clPassword = clPassword;
    this.clPhone = clPhone;
    this.commonTitle = commonTitle;
    this.editPassword = editPassword;
    this.editPhoneNumber = editPhoneNumber;
    this.icEditClear = icEditClear;
    this.icPasswordEye = icPasswordEye;
    this.title = title;
    this.tvForgotPassword = tvForgotPassword;
    this.tvPasswordError = tvPasswordError;
    this.tvPasswordLogin = tvPasswordLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cl_password;
      ConstraintLayout clPassword = ViewBindings.findChildViewById(rootView, id);
      if (clPassword == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.common_title;
      // The view is looked up as a plain View because its typing and child lookups are left to the
      // nested binding.
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // The nested binding is built immediately, so any exception it raises surfaces before
      // edit_password and later ids are checked.
      LayoutCommonTitleBinding binding_commonTitle = LayoutCommonTitleBinding.bind(commonTitle);

      id = R.id.edit_password;
      AppCompatEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_phone_number;
      AppCompatEditText editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ic_edit_clear;
      AppCompatImageView icEditClear = ViewBindings.findChildViewById(rootView, id);
      if (icEditClear == null) {
        break missingId;
      }

      id = R.id.ic_password_eye;
      AppCompatImageView icPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (icPasswordEye == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      AppCompatTextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_error;
      AppCompatTextView tvPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordError == null) {
        break missingId;
      }

      id = R.id.tv_password_login;
      AppCompatTextView tvPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLogin == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws; the constructor receives the
      // nested binding in place of the raw common_title view.
      return new FragmentPasswordBinding((ConstraintLayout) rootView, clPassword, clPhone,
          binding_commonTitle, editPassword, editPhoneNumber, icEditClear, icPasswordEye, title,
          tvForgotPassword, tvPasswordError, tvPasswordLogin);
    }
    // Example: if tv_password_error is absent, id holds R.id.tv_password_error, the message ends
    // in id/tv_password_error, and tv_password_login is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
