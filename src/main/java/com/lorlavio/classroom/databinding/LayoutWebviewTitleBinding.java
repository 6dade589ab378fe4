/*
 * Wraps the web page title bar, a ConstraintLayout root with left and middle titles, left and
 * right images and a two-button capsule, in typed fields. inflate always inflates with attaching
 * disabled, adds the root to parent by hand when asked, then calls bind. bind looks up eight
 * children by id in a fixed order and stops at the first absent one. The ninth field,
 * toolbarTitle, is taken from the root itself, so getRoot() and toolbarTitle return the same
 * object.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class LayoutWebviewTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageLeft;

  @NonNull
  public final AppCompatImageView imageRight;

  @NonNull
  public final AppCompatImageView imageRightNext;

  @NonNull
  public final AppCompatImageView ivCapsuleClose;

  @NonNull
  public final AppCompatImageView ivCapsuleMore;

  @NonNull
  public final LinearLayoutCompat llCapsuleBtn;

  @NonNull
  public final ConstraintLayout toolbarTitle;

  @NonNull
  public final AppCompatTextView tvLeftTitle;

  @NonNull
  public final AppCompatTextView tvMiddleTitle;

  private LayoutWebviewTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageLeft, @NonNull AppCompatImageView imageRight,
      @NonNull AppCompatImageView imageRightNext, @NonNull AppCompatImageView ivCapsuleClose,
      @NonNull AppCompatImageView ivCapsuleMore, @NonNull LinearLayoutCompat llCapsuleBtn,
      @NonNull ConstraintLayout toolbarTitle, @NonNull AppCompatTextView tvLeftTitle,
      @NonNull AppCompatTextView tvMiddleTitle) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.imageRightNext = imageRightNext;
    this.ivCapsuleClose = ivCapsuleClose;
    this.ivCapsuleMore = ivCapsuleMore;
    this.llCapsuleBtn = llCapsuleBtn;
    this.toolbarTitle = toolbarTitle;
    this.tvLeftTitle = tvLeftTitle;
    this.tvMiddleTitle = tvMiddleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebviewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached title bar; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebviewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes be read against that container even though
    // attaching waits.
    View root = inflater.inflate(R.layout.layout_webview_title, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebviewTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.image_left;
      // The check order decides the message: with image_left and tv_middle_title both absent, the
      // exception names image_left, because the block is left at the first null.
      AppCompatImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_right;
      AppCompatImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.image_right_next;
      AppCompatImageView imageRightNext = ViewBindings.findChildViewById(rootView, id);
      if (imageRightNext == null) {
        break missingId;
      }

      id = R.id.iv_capsule_close;
      AppCompatImageView ivCapsuleClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCapsuleClose == null) {
        break missingId;
      }

      id = R.id.iv_capsule_more;
      AppCompatImageView ivCapsuleMore = ViewBindings.findChildViewById(rootView, id);
      if (ivCapsuleMore == null) {
        break missingId;
      }

      id = R.id.ll_capsule_btn;
      LinearLayoutCompat llCapsuleBtn = ViewBindings.findChildViewById(rootView, id);
      if (llCapsuleBtn == null) {
        break missingId;
      }

      // No lookup is made here, so this step cannot break out of the block; only the cast can
      // fail, with ClassCastException, when the root is not a ConstraintLayout.
      ConstraintLayout toolbarTitle = (ConstraintLayout) rootView;

      id = R.id.tv_left_title;
      AppCompatTextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_middle_title;
      AppCompatTextView tvMiddleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleTitle == null) {
        break missingId;
      }

      // rootView is stored twice, as the private root and as toolbarTitle.
      return new LayoutWebviewTitleBinding((ConstraintLayout) rootView, imageLeft, imageRight,
          imageRightNext, ivCapsuleClose, ivCapsuleMore, llCapsuleBtn, toolbarTitle, tvLeftTitle,
          tvMiddleTitle);
    }
    // Reports the first absent view, for example "Missing required view with ID:
    // com.lorlavio.classroom:id/image_left".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
