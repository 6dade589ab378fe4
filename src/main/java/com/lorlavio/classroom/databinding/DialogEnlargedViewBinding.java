/*
 * Binds the dialog_enlarged_view layout to an enlarged rounded image, a Lottie animation, a corner
 * image and two ShadowLayout containers under a ConstraintLayout root. inflate inflates without
 * attaching, adds to the parent only on request and then binds. bind resolves the five required
 * views in a fixed order and builds the binding, or throws naming the first missing id. The fields
 * mirror DialogEnlargedPronunciationViewBinding but come from a different layout.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlavio.classroom.R;
import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogEnlargedViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView imageRightTop;

  @NonNull
  public final RoundedImageView imgEnlarged;

  @NonNull
  public final ShadowLayout slEnlarged;

  @NonNull
  public final ShadowLayout slRightTop;

  private DialogEnlargedViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatImageView imageRightTop,
      @NonNull RoundedImageView imgEnlarged, @NonNull ShadowLayout slEnlarged,
      @NonNull ShadowLayout slRightTop) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.imageRightTop = imageRightTop;
    this.imgEnlarged = imgEnlarged;
    this.slEnlarged = slEnlarged;
    this.slRightTop = slRightTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnlargedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnlargedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows the parent's layout params; a true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_enlarged_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnlargedViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.animation_view;
      // Order matters only for error reporting: with animation_view and img_enlarged both missing,
      // the message names animation_view.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.image_right_top;
      AppCompatImageView imageRightTop = ViewBindings.findChildViewById(rootView, id);
      if (imageRightTop == null) {
        break missingId;
      }

      id = R.id.img_enlarged;
      RoundedImageView imgEnlarged = ViewBindings.findChildViewById(rootView, id);
      if (imgEnlarged == null) {
        break missingId;
      }

      id = R.id.sl_enlarged;
      // Both ShadowLayout lookups must succeed; sl_enlarged and sl_right_top are distinct ids, so
      // one view cannot fill both fields.
      ShadowLayout slEnlarged = ViewBindings.findChildViewById(rootView, id);
      if (slEnlarged == null) {
        break missingId;
      }

      id = R.id.sl_right_top;
      ShadowLayout slRightTop = ViewBindings.findChildViewById(rootView, id);
      if (slRightTop == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a root of another type surfaces as
      // ClassCastException only when all children exist.
      return new DialogEnlargedViewBinding((ConstraintLayout) rootView, animationView,
          imageRightTop, imgEnlarged, slEnlarged, slRightTop);
    }
    // getResourceName expands the failed id into its qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
