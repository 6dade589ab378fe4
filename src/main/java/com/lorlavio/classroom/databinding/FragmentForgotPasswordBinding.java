/*
 * Gives typed access to the forgot password layout's views, including a nested binding for its
 * included toolbar. Both inflate overloads end in bind, which resolves fourteen children in a
 * fixed order. bind also wraps the toolbar view with ToolbarLayoutBinding before the private
 * constructor stores everything in final fields. A returned binding therefore always holds all
 * fourteen references. A missing child instead aborts bind with an exception naming the first
 * absent id.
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

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ConstraintLayout clVerificationCode;

  @NonNull
  public final AppCompatEditText editNewPassword;

  @NonNull
  public final AppCompatEditText editPhoneNumber;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatImageView icPasswordClear;

  @NonNull
  public final AppCompatImageView icPhoneClear;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Holds the included toolbar as its own binding rather than as a raw view. bind builds it from
   * the view found under the toolbar id.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvPasswordError;

  @NonNull
  public final AppCompatTextView tvVerificationCode;

  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPassword, @NonNull ConstraintLayout clPhone,
      @NonNull ConstraintLayout clVerificationCode, @NonNull AppCompatEditText editNewPassword,
      @NonNull AppCompatEditText editPhoneNumber, @NonNull AppCompatEditText etCode,
      @NonNull AppCompatImageView icPasswordClear, @NonNull AppCompatImageView icPhoneClear,
      @NonNull AppCompatImageView imageClose, @NonNull AppCompatTextView title,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvPasswordError,
      @NonNull AppCompatTextView tvVerificationCode) {
    this.rootView = rootView;
    this.clPassword = clPassword;
    this.clPhone = clPhone;
    this.clVerificationCode = clVerificationCode;
    this.editNewPassword = editNewPassword;
    this.editPhoneNumber = editPhoneNumber;
    this.etCode = etCode;
    this.icPasswordClear = icPasswordClear;
    this.icPhoneClear = icPhoneClear;
    this.imageClose = imageClose;
    this.title = title;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvPasswordError = tvPasswordError;
    this.tvVerificationCode = tvVerificationCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no parent layout params, and the caller
    // must add it to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the root view and optionally adds it to the supplied parent ViewGroup.
   */
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the new root, which bind needs. The
    // parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {

    // This method uses the fastest feasible check for the case where the Binding 
    // is for an exact layout file, but nulls are possible in a merge case.
    // For full correctness, the checks should be more in depth, but this 
    // is the fastest implementation.
    int id;
    // Every null lookup records its id and breaks to the throw after this block, so only the first
    // missing view in this order is reported. For example, if cl_password, cl_phone and
    // cl_verification_code resolve but edit_new_password does not, the message names
    // edit_new_password and no later ids are searched.
    missingId: {
      ConstraintLayout clPassword = ViewBindings.findChildViewById(rootView, R.id.cl_password);
      if (clPassword == null) {
        id = R.id.cl_password;
        break missingId;
      }
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, R.id.cl_phone);
      if (clPhone == null) {
        id = R.id.cl_phone;
        break missingId;
      }
      ConstraintLayout clVerificationCode = ViewBindings.findChildViewById(rootView, R.id.cl_verification_code);
      if (clVerificationCode == null) {
        id = R.id.cl_verification_code;
        break missingId;
      }
      AppCompatEditText editNewPassword = ViewBindings.findChildViewById(rootView, R.id.edit_new_password);
      if (editNewPassword == null) {
        id = R.id.edit_new_password;
        break missingId;
      }
      AppCompatEditText editPhoneNumber = ViewBindings.findChildViewById(rootView, R.id.edit_phone_number);
      if (editPhoneNumber == null) {
        id = R.id.edit_phone_number;
        break missingId;
      }
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, R.id.et_code);
      if (etCode == null) {
        id = R.id.et_code;
        break missingId;
      }
      AppCompatImageView icPasswordClear = ViewBindings.findChildViewById(rootView, R.id.ic_password_clear);
      if (icPasswordClear == null) {
        id = R.id.ic_password_clear;
        break missingId;
      }
      AppCompatImageView icPhoneClear = ViewBindings.findChildViewById(rootView, R.id.ic_phone_clear);
      if (icPhoneClear == null) {
        id = R.id.ic_phone_clear;
        break missingId;
      }
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, R.id.image_close);
      if (imageClose == null) {
        id = R.id.image_close;
        break missingId;
      }
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      // The toolbar is fetched as a plain View because the field holds a binding for it, not the
      // view itself.
      View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      // Any exception from ToolbarLayoutBinding.bind leaves this method directly instead of going
      // through the missing-id path below. The toolbar binding is built before tv_confirm is
      // checked, so if a later view is missing, it is discarded along with the thrown exception.
      ToolbarLayoutBinding toolbarBinding = ToolbarLayoutBinding.bind(toolbar);
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
      if (tvConfirm == null) {
        id = R.id.tv_confirm;
        break missingId;
      }
      AppCompatTextView tvPasswordError = ViewBindings.findChildViewById(rootView, R.id.tv_password_error);
      if (tvPasswordError == null) {
        id = R.id.tv_password_error;
        break missingId;
      }
      AppCompatTextView tvVerificationCode = ViewBindings.findChildViewById(rootView, R.id.tv_verification_code);
      if (tvVerificationCode == null) {
        id = R.id.tv_verification_code;
        break missingId;
      }
      // Reached only after all fourteen lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, clPassword, clPhone,
          clVerificationCode, editNewPassword, editPhoneNumber, etCode, icPasswordClear,
          icPhoneClear, imageClose, title, toolbarBinding, tvConfirm, tvPasswordError,
          tvVerificationCode);
    }
    // Turns the recorded numeric id into its resource name, so the exception message points at the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
