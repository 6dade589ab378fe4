/*
 * Binds the dialog_enlarged_pronunciation_view layout to an enlarged rounded image, a Lottie
 * animation, a corner image and the two ShadowLayout containers, all under a ConstraintLayout
 * root. Inflating and binding follow the same path: inflate, optionally attach, then bind. bind
 * resolves all five views by id and throws on the first one it cannot find, so a constructed
 * binding never holds nulls. The field set matches DialogEnlargedViewBinding; only the layout
 * resource differs.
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

public final class DialogEnlargedPronunciationViewBinding implements ViewBinding {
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

  private DialogEnlargedPronunciationViewBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogEnlargedPronunciationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnlargedPronunciationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching is a separate step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_enlarged_pronunciation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnlargedPronunciationViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.animation_view;
      // The five lookups run in the order animation_view, image_right_top, img_enlarged,
      // sl_enlarged, sl_right_top. If several are missing, the earliest in that order is reported.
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
      // findChildViewById's generic return is assigned to RoundedImageView, so a view with this id
      // but another class throws ClassCastException instead of taking the missing-id path.
      RoundedImageView imgEnlarged = ViewBindings.findChildViewById(rootView, id);
      if (imgEnlarged == null) {
        break missingId;
      }

      id = R.id.sl_enlarged;
      ShadowLayout slEnlarged = ViewBindings.findChildViewById(rootView, id);
      if (slEnlarged == null) {
        break missingId;
      }

      id = R.id.sl_right_top;
      ShadowLayout slRightTop = ViewBindings.findChildViewById(rootView, id);
      if (slRightTop == null) {
        break missingId;
      }

      // The root is cast only after every child is found, and arguments follow the declared field
      // order.
      return new DialogEnlargedPronunciationViewBinding((ConstraintLayout) rootView, animationView,
          imageRightTop, imgEnlarged, slEnlarged, slRightTop);
    }
    // Reached only by break, with id naming the failed lookup, e.g. sl_right_top when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
