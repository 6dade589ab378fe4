/*
 * Binds the app_privacy_policy layout. inflate creates the view tree and passes its root to bind.
 * bind looks up eight required views by id in a fixed order and returns a binding holding them, or
 * throws naming the first id it cannot find. The title and content text views, the two side text
 * views and the button containers are exposed as public final fields, while the root is reached
 * only through getRoot.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lihang.ShadowLayout;

public final class AppPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBtn;

  /**
   * Typed as ConstraintLayout, unlike slExit, which is a ShadowLayout, so code must not cast it to
   * ShadowLayout.
   */
  @NonNull
  public final ConstraintLayout slAgree;

  @NonNull
  public final ShadowLayout slExit;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvPrivacyContent;

  @NonNull
  public final TextView tvPrivacyTitle;

  @NonNull
  public final TextView tvRight;

  /**
   * Typed as plain View, so only View methods are available without a cast; it is still required,
   * and bind fails if it is absent.
   */
  @NonNull
  public final View viewStub;

  private AppPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBtn, @NonNull ConstraintLayout slAgree,
      @NonNull ShadowLayout slExit, @NonNull TextView tvLeft, @NonNull TextView tvPrivacyContent,
      @NonNull TextView tvPrivacyTitle, @NonNull TextView tvRight, @NonNull View viewStub) {
    this.rootView = rootView;
    this.clBtn = clBtn;
    this.slAgree = slAgree;
    this.slExit = slExit;
    this.tvLeft = tvLeft;
    this.tvPrivacyContent = tvPrivacyContent;
    this.tvPrivacyTitle = tvPrivacyTitle;
    this.tvRight = tvRight;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root rather than parent, which
    // bind needs; parent is given only so the root gets its layout params.
    View root = inflater.inflate(R.layout.app_privacy_policy, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_btn;
      ConstraintLayout clBtn = ViewBindings.findChildViewById(rootView, id);
      if (clBtn == null) {
        break missingId;
      }

      id = R.id.sl_agree;
      ConstraintLayout slAgree = ViewBindings.findChildViewById(rootView, id);
      if (slAgree == null) {
        break missingId;
      }

      id = R.id.sl_exit;
      ShadowLayout slExit = ViewBindings.findChildViewById(rootView, id);
      if (slExit == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_privacy_content;
      TextView tvPrivacyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyContent == null) {
        break missingId;
      }

      id = R.id.tv_privacy_title;
      TextView tvPrivacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyTitle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.view_stub;
      View viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast needs the layout root to be a
      // ConstraintLayout.
      return new AppPrivacyPolicyBinding((ConstraintLayout) rootView, clBtn, slAgree, slExit,
          tvLeft, tvPrivacyContent, tvPrivacyTitle, tvRight, viewStub);
    }
    // For example, if cl_btn and sl_agree are found but sl_exit is not, id is R.id.sl_exit here,
    // and the message ends with the resource name <package>:id/sl_exit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
