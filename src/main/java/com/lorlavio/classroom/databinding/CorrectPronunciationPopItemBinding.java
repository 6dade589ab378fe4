/*
 * Binds the views of the correct_pronunciation_pop_item layout to typed final fields, so callers
 * read them directly instead of searching by id. Both inflate methods build the view tree and pass
 * its root to bind. bind looks up fifteen child views in a fixed order and calls the private
 * constructor only after all of them are found, so a binding never holds a missing view. The root
 * must be a ConstraintLayout, and no field changes after construction.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlavio.classroom.R;
import com.google.android.flexbox.FlexboxLayout;
import com.lihang.ShadowLayout;

/**
 * Implementing ViewBinding makes getRoot return the typed ConstraintLayout root, the one view a
 * caller adds to a window or container to show the whole item.
 */
public final class CorrectPronunciationPopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FlexboxLayout flexboxContainer;

  @NonNull
  public final LinearLayoutCompat llFluency;

  @NonNull
  public final LinearLayoutCompat llIntegrity;

  @NonNull
  public final LinearLayoutCompat llPronunciation;

  @NonNull
  public final LinearLayoutCompat llPronunciationEvaluate;

  @NonNull
  public final ShadowLayout slPointAudio;

  @NonNull
  public final AppCompatTextView tvEvaluateScore;

  @NonNull
  public final TextView tvFluency;

  @NonNull
  public final AppCompatTextView tvHotspotText;

  @NonNull
  public final TextView tvIntegrity;

  @NonNull
  public final TextView tvPronunciation;

  @NonNull
  public final TextView tvReadStatus;

  @NonNull
  public final AppCompatTextView tvSerialNumber;

  @NonNull
  public final AppCompatTextView tvTotalNumber;

  /**
   * Private, so inside this class only bind creates instances; it stores the root and the fifteen
   * found children in the order bind passes them.
   */
  private CorrectPronunciationPopItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull FlexboxLayout flexboxContainer,
      @NonNull LinearLayoutCompat llFluency, @NonNull LinearLayoutCompat llIntegrity,
      @NonNull LinearLayoutCompat llPronunciation,
      @NonNull LinearLayoutCompat llPronunciationEvaluate, @NonNull ShadowLayout slPointAudio,
      @NonNull AppCompatTextView tvEvaluateScore, @NonNull TextView tvFluency,
      @NonNull AppCompatTextView tvHotspotText, @NonNull TextView tvIntegrity,
      @NonNull TextView tvPronunciation, @NonNull TextView tvReadStatus,
      @NonNull AppCompatTextView tvSerialNumber, @NonNull AppCompatTextView tvTotalNumber) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.flexboxContainer = flexboxContainer;
    this.llFluency = llFluency;
    this.llIntegrity = llIntegrity;
    this.llPronunciation = llPronunciation;
    this.llPronunciationEvaluate = llPronunciationEvaluate;
    this.slPointAudio = slPointAudio;
    this.tvEvaluateScore = tvEvaluateScore;
    this.tvFluency = tvFluency;
    this.tvHotspotText = tvHotspotText;
    this.tvIntegrity = tvIntegrity;
    this.tvPronunciation = tvPronunciation;
    this.tvReadStatus = tvReadStatus;
    this.tvSerialNumber = tvSerialNumber;
    this.tvTotalNumber = tvTotalNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static CorrectPronunciationPopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent lets the inflater resolve the root's layout params, but false is
   * passed and attaching is done by hand below; with attachToParent true, parent must not be null
   * or addView throws a NullPointerException.
   */
  @NonNull
  public static CorrectPronunciationPopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.correct_pronunciation_pop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only below root, so attaching first never brings the parent's other children
    // into the lookups.
    return bind(root);
  }

  /**
   * Each id is written before its lookup, so when a lookup returns null, id still holds that
   * failing id as control leaves the labeled block. Lookups stop at the first miss; if both
   * tv_fluency and tv_integrity are absent, only tv_fluency is reported.
   */
  @NonNull
  public static CorrectPronunciationPopItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
    // and returns null when rootView is not a ViewGroup, so a bare view fails at animation_view.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.flexbox_container;
      FlexboxLayout flexboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (flexboxContainer == null) {
        break missingId;
      }

      id = R.id.ll_fluency;
      LinearLayoutCompat llFluency = ViewBindings.findChildViewById(rootView, id);
      if (llFluency == null) {
        break missingId;
      }

      id = R.id.ll_integrity;
      LinearLayoutCompat llIntegrity = ViewBindings.findChildViewById(rootView, id);
      if (llIntegrity == null) {
        break missingId;
      }

      id = R.id.ll_pronunciation;
      LinearLayoutCompat llPronunciation = ViewBindings.findChildViewById(rootView, id);
      if (llPronunciation == null) {
        break missingId;
      }

      id = R.id.ll_pronunciation_evaluate;
      LinearLayoutCompat llPronunciationEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (llPronunciationEvaluate == null) {
        break missingId;
      }

      id = R.id.sl_point_audio;
      ShadowLayout slPointAudio = ViewBindings.findChildViewById(rootView, id);
      if (slPointAudio == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_score;
      AppCompatTextView tvEvaluateScore = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateScore == null) {
        break missingId;
      }

      id = R.id.tv_fluency;
      TextView tvFluency = ViewBindings.findChildViewById(rootView, id);
      if (tvFluency == null) {
        break missingId;
      }

      id = R.id.tv_hotspot_text;
      AppCompatTextView tvHotspotText = ViewBindings.findChildViewById(rootView, id);
      if (tvHotspotText == null) {
        break missingId;
      }

      id = R.id.tv_integrity;
      TextView tvIntegrity = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegrity == null) {
        break missingId;
      }

      id = R.id.tv_pronunciation;
      TextView tvPronunciation = ViewBindings.findChildViewById(rootView, id);
      if (tvPronunciation == null) {
        break missingId;
      }

      id = R.id.tv_read_status;
      TextView tvReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReadStatus == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      AppCompatTextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_total_number;
      AppCompatTextView tvTotalNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNumber == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new CorrectPronunciationPopItemBinding((ConstraintLayout) rootView, animationView,
          flexboxContainer, llFluency, llIntegrity, llPronunciation, llPronunciationEvaluate,
          slPointAudio, tvEvaluateScore, tvFluency, tvHotspotText, tvIntegrity, tvPronunciation,
          tvReadStatus, tvSerialNumber, tvTotalNumber);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view, for example ending in id/tv_fluency.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to catch it; it means the
    // layout and the fields here disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
