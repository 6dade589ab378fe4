/*
 * Binds the correct_pronunciation_pop layout to five required children: a ConstraintLayout, a
 * RecyclerView and three text views. inflate builds the tree and passes its root to bind, which
 * checks the ids cl_average_score, rv_correct_pronunciation, tv_average_score, tv_score_flag and
 * tv_title in that order. A binding is returned only when every one exists. The first gap ends the
 * search and throws NullPointerException with that id's resource name. The fields are final, so
 * each keeps pointing at the same view for the binding's lifetime.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class CorrectPronunciationPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAverageScore;

  @NonNull
  public final RecyclerView rvCorrectPronunciation;

  @NonNull
  public final AppCompatTextView tvAverageScore;

  @NonNull
  public final AppCompatTextView tvScoreFlag;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view passed here has been found.
   */
  private CorrectPronunciationPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAverageScore, @NonNull RecyclerView rvCorrectPronunciation,
      @NonNull AppCompatTextView tvAverageScore, @NonNull AppCompatTextView tvScoreFlag,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clAverageScore = clAverageScore;
    this.rvCorrectPronunciation = rvCorrectPronunciation;
    this.tvAverageScore = tvAverageScore;
    this.tvScoreFlag = tvScoreFlag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorrectPronunciationPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the tree stays detached, and its root's layout_
    // attributes go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorrectPronunciationPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned for bind; attachToParent true then
    // requires a non-null parent for the explicit addView.
    View root = inflater.inflate(R.layout.correct_pronunciation_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorrectPronunciationPopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_average_score;
      ConstraintLayout clAverageScore = ViewBindings.findChildViewById(rootView, id);
      if (clAverageScore == null) {
        break missingId;
      }

      // If rv_correct_pronunciation is missing, tv_average_score and the later ids are never
      // looked up.
      id = R.id.rv_correct_pronunciation;
      RecyclerView rvCorrectPronunciation = ViewBindings.findChildViewById(rootView, id);
      if (rvCorrectPronunciation == null) {
        break missingId;
      }

      id = R.id.tv_average_score;
      AppCompatTextView tvAverageScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageScore == null) {
        break missingId;
      }

      id = R.id.tv_score_flag;
      AppCompatTextView tvScoreFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreFlag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found; a root that is not a ConstraintLayout fails
      // this cast.
      return new CorrectPronunciationPopBinding((ConstraintLayout) rootView, clAverageScore,
          rvCorrectPronunciation, tvAverageScore, tvScoreFlag, tvTitle);
    }
    // For example, if only tv_title is absent, four lookups succeed, id is left at tv_title, and
    // the message is the fixed prefix followed by the package-qualified id/tv_title name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
