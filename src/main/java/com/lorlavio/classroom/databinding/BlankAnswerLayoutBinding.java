/*
 * Provides view binding for the blank-answer layout, holding its root LinearLayout, a ShadowLayout
 * and a RoundedImageView. The inflate overloads create the view tree and pass it to bind, which
 * looks up each required child by id. bind fails fast with a NullPointerException naming the first
 * id it cannot find.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

/** View binding for blank_answer_layout (written to match the other generated bindings). */
public final class BlankAnswerLayoutBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Required child; bind throws if the layout lacks it, so this field is never null once
   * constructed.
   */
  @NonNull
  public final com.lihang.ShadowLayout slBlankAnswer;

  @NonNull
  public final com.makeramen.roundedimageview.RoundedImageView blankRoundedImageView;

  private BlankAnswerLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.lihang.ShadowLayout slBlankAnswer, @NonNull com.makeramen.roundedimageview.RoundedImageView blankRoundedImageView) {
    this.rootView = rootView;
    this.slBlankAnswer = slBlankAnswer;
    this.blankRoundedImageView = blankRoundedImageView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlankAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlankAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, and the
    // explicit addView below performs the attach. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.blank_answer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs only after any attach, so a missing child fails after the view has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static BlankAnswerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any missing child jump straight to the error path with id still
    // holding the id that failed.
    missingId: {
      id = R.id.sl_blank_answer;
      // findChildViewById searches below rootView, so these children are found only if they are
      // descendants of the root.
      com.lihang.ShadowLayout slBlankAnswer = ViewBindings.findChildViewById(rootView, id);
      if (slBlankAnswer == null) {
        break missingId;
      }

      id = R.id.blank_rounded_image_view;
      com.makeramen.roundedimageview.RoundedImageView blankRoundedImageView = ViewBindings.findChildViewById(rootView, id);
      if (blankRoundedImageView == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BlankAnswerLayoutBinding((android.widget.LinearLayout) rootView, slBlankAnswer, blankRoundedImageView);
    }
    // If slBlankAnswer is missing, id is still R.id.sl_blank_answer, so the message names that
    // resource rather than the image view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
