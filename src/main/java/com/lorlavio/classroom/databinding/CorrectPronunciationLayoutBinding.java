/*
 * Binds the correct_pronunciation_layout layout to a ShadowLayout and two text views. inflate
 * creates the tree, with optional manual attachment, and passes the root to bind. bind finds
 * sl_score, tv_evaluate_text and tv_score in that order. The binding exists only once all three
 * are found, so its public fields can be used without null checks.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lihang.ShadowLayout;

public final class CorrectPronunciationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a ShadowLayout in the layout; otherwise the typed lookup in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ShadowLayout slScore;

  @NonNull
  public final AppCompatTextView tvEvaluateText;

  @NonNull
  public final AppCompatTextView tvScore;

  private CorrectPronunciationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout slScore, @NonNull AppCompatTextView tvEvaluateText,
      @NonNull AppCompatTextView tvScore) {
    this.rootView = rootView;
    this.slScore = slScore;
    this.tvEvaluateText = tvEvaluateText;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorrectPronunciationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, leaving the root's layout_
    // attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorrectPronunciationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets LayoutParams be generated from the XML, while
    // the layout's own root is still returned.
    View root = inflater.inflate(R.layout.correct_pronunciation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorrectPronunciationLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sl_score;
      ShadowLayout slScore = ViewBindings.findChildViewById(rootView, id);
      if (slScore == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_text;
      AppCompatTextView tvEvaluateText = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateText == null) {
        break missingId;
      }

      // Checked last, so if both text views are missing, the error names tv_evaluate_text, not
      // tv_score.
      id = R.id.tv_score;
      AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Every lookup succeeded here; the root cast still throws ClassCastException for a root of
      // another type.
      return new CorrectPronunciationLayoutBinding((ConstraintLayout) rootView, slScore,
          tvEvaluateText, tvScore);
    }
    // Only reached via a break; the message carries the package-qualified name of the first
    // missing id, such as one ending in id/sl_score when the score wrapper is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
