/*
 * Wraps one word-score row, a LinearLayout root holding a word text, a score text, a ShadowLayout
 * background and a triangle icon, in typed fields. Both inflate overloads end in bind, which
 * checks the four children in a fixed order and throws on the first one absent.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lihang.ShadowLayout;

public final class LayoutWordScoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icScoreTriangle;

  @NonNull
  public final ShadowLayout slScoreBg;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvWord;

  private LayoutWordScoreItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icScoreTriangle, @NonNull ShadowLayout slScoreBg,
      @NonNull TextView tvScore, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.icScoreTriangle = icScoreTriangle;
    this.slScoreBg = slScoreBg;
    this.tvScore = tvScore;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWordScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The row comes back detached, and its root's layout_ attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWordScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_word_score_item, parent, false);
    if (attachToParent) {
      // The root is attached here rather than by the inflater, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWordScoreItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.ic_score_triangle;
      AppCompatImageView icScoreTriangle = ViewBindings.findChildViewById(rootView, id);
      if (icScoreTriangle == null) {
        break missingId;
      }

      id = R.id.sl_score_bg;
      // If the view under sl_score_bg is of a class other than ShadowLayout, this assignment
      // throws ClassCastException rather than reporting the view as missing.
      ShadowLayout slScoreBg = ViewBindings.findChildViewById(rootView, id);
      if (slScoreBg == null) {
        break missingId;
      }

      id = R.id.tv_score;
      // tvScore and tvWord are typed as plain TextView, so any TextView subclass found under these
      // ids is accepted.
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new LayoutWordScoreItemBinding((LinearLayout) rootView, icScoreTriangle, slScoreBg,
          tvScore, tvWord);
    }
    // For example "Missing required view with ID: com.lorlavio.classroom:id/tv_word".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
