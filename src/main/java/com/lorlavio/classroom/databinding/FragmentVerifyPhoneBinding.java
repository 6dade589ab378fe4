/*
 * Binds the verify phone layout's edit area, phone input, clear and close icons, send-code text,
 * title and an included toolbar to typed fields. Either inflate overload inflates the layout and
 * passes its root to bind. bind checks the seven ids in a fixed order, wraps the toolbar include
 * in its own binding, and throws naming the first missing id. The finished binding only stores
 * references taken once at bind time.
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

public final class FragmentVerifyPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final AppCompatEditText editPhoneNumber;

  @NonNull
  public final AppCompatImageView icEditClear;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final AppCompatTextView sendVerificationCode;

  @NonNull
  public final AppCompatTextView title;

  /**
   * This is the only field here of a binding type. It wraps the included toolbar layout, so the
   * toolbar's inner views are reached through it.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked for null.
   */
  private FragmentVerifyPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEdit, @NonNull AppCompatEditText editPhoneNumber,
      @NonNull AppCompatImageView icEditClear, @NonNull AppCompatImageView imageClose,
      @NonNull AppCompatTextView sendVerificationCode, @NonNull AppCompatTextView title,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.clEdit = clEdit;
    this.editPhoneNumber = editPhoneNumber;
    this.icEditClear = icEditClear;
    this.imageClose = imageClose;
    this.sendVerificationCode = sendVerificationCode;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied, and the binding is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only shapes layout params. The add happens next,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws with root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // The lookup order fixes which id the exception reports; for example, if cl_edit and title
      // are both absent, cl_edit is named.
      id = R.id.cl_edit;
      ConstraintLayout clEdit = ViewBindings.findChildViewById(rootView, id);
      if (clEdit == null) {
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

      id = R.id.image_close;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.send_verification_code;
      AppCompatTextView sendVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (sendVerificationCode == null) {
        break missingId;
      }

      id = R.id.title;
      // findChildViewById returns the first match found while walking rootView's children in
      // order. If another view with this id comes earlier under rootView, that view is bound
      // instead.
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is created last, just before the constructor, so it is built only once
      // all other ids have been found.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentVerifyPhoneBinding((ConstraintLayout) rootView, clEdit, editPhoneNumber,
          icEditClear, imageClose, sendVerificationCode, title, binding_toolbar);
    }
    // id holds the failed lookup's id, and getResourceName gives its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
