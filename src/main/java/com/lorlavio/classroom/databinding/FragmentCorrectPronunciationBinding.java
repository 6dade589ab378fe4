/*
 * Binds the fragment_correct_pronunciation layout to typed, non-null fields so callers can reach
 * its child views without their own lookups. Either inflate overload inflates the layout and hands
 * its root to bind. bind looks up every required child by id in a fixed order and only then calls
 * the private constructor, so an instance exists only when all of them were found. The first id
 * that yields no view stops the lookups and becomes the message of a NullPointerException. Every
 * field is final after construction, and getRoot returns the root the lookups ran under.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlavio.classroom.R;
import com.lorlavio.classroom.utils.CircleCountDownView;
import com.lorlavio.classroom.utils.CustomOverlayImageView;
import com.google.android.flexbox.FlexboxLayout;
import com.lihang.ShadowLayout;

/**
 * Instances come only from bind, which both inflate methods call, so code holding one can use any
 * field without a null check.
 */
public final class FragmentCorrectPronunciationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * ConstraintLayout, so the layout's top-level element must be a ConstraintLayout or the cast in
   * bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, its type is the one bind assigns the lookup result to; if the
   * layout element with this id is of a type not assignable to it, that assignment throws
   * ClassCastException instead of breaking out as a missing view.
   */
  @NonNull
  public final CustomOverlayImageView anchorIv;

  @NonNull
  public final CustomOverlayImageView anchorIvMask;

  @NonNull
  public final LottieAnimationView animationRightTopView;

  @NonNull
  public final CircleCountDownView circleCountDownView;

  @NonNull
  public final ConstraintLayout clBubble;

  @NonNull
  public final ConstraintLayout clCountDownMask;

  @NonNull
  public final ConstraintLayout clMicrophone;

  @NonNull
  public final ConstraintLayout clPronunciationEvaluate;

  @NonNull
  public final ConstraintLayout clRecordAnimation;

  @NonNull
  public final ConstraintLayout clTextCard;

  @NonNull
  public final ConstraintLayout clTextSlicing;

  @NonNull
  public final ConstraintLayout clTotalScore;

  @NonNull
  public final AppCompatImageView evaluateGradientBg;

  @NonNull
  public final FlexboxLayout flexboxContainer;

  @NonNull
  public final AppCompatImageView icJySj;

  @NonNull
  public final AppCompatImageView icJyZy;

  @NonNull
  public final AppCompatImageView icPointReadPlay;

  @NonNull
  public final AppCompatImageView imagePronunciationEvaluateSj;

  @NonNull
  public final LinearLayoutCompat llAnchorIv;

  @NonNull
  public final LinearLayoutCompat llBubble;

  /**
   * Declared as ConstraintLayout, unlike the LinearLayoutCompat fields around it, so code using it
   * gets ConstraintLayout's API and the layout element with this id must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llContinuousBottom;

  @NonNull
  public final LinearLayoutCompat llEvaluate;

  @NonNull
  public final LinearLayoutCompat llExit;

  @NonNull
  public final LinearLayoutCompat llIvMask;

  @NonNull
  public final LinearLayoutCompat llNextOne;

  @NonNull
  public final LinearLayoutCompat llPlay;

  @NonNull
  public final LinearLayoutCompat llPreviousOne;

  @NonNull
  public final LottieAnimationView recordAnimation;

  @NonNull
  public final LottieAnimationView scoreAnimationView;

  @NonNull
  public final ShadowLayout slBubble;

  @NonNull
  public final ShadowLayout slCj;

  @NonNull
  public final ShadowLayout slClose;

  @NonNull
  public final ShadowLayout slCountDownMask;

  @NonNull
  public final ShadowLayout slMicrophone;

  @NonNull
  public final ShadowLayout slPronunciationEvaluate;

  @NonNull
  public final ShadowLayout slRecordAnimation;

  @NonNull
  public final ShadowLayout slRightTop;

  @NonNull
  public final ShadowLayout slScoreClose;

  @NonNull
  public final ShadowLayout slTextCard;

  @NonNull
  public final NestedScrollView slvFlexboxContainer;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final AppCompatTextView tvBottomText;

  @NonNull
  public final AppCompatTextView tvCountDown;

  /**
   * Typed as the framework TextView, as are tvIntegrity and tvPronunciation, while the other tv
   * fields are AppCompatTextView; each field type has to stay assignable from whatever view the
   * layout produces for its id.
   */
  @NonNull
  public final TextView tvFluency;

  @NonNull
  public final TextView tvIntegrity;

  @NonNull
  public final TextView tvPronunciation;

  @NonNull
  public final AppCompatTextView tvScoreFlag;

  @NonNull
  public final AppCompatTextView tvTotalScore;

  @NonNull
  public final AppCompatTextView tvVerify;

  @NonNull
  public final AppCompatTextView tvYsTitle;

  /**
   * Private, so bind is the only creator. Every argument is positional and many share a type, so
   * swapping, say, clBubble and clCountDownMask in the call from bind would still compile but wire
   * each field to the other view; the parameter order must match that call.
   */
  private FragmentCorrectPronunciationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomOverlayImageView anchorIv, @NonNull CustomOverlayImageView anchorIvMask,
      @NonNull LottieAnimationView animationRightTopView,
      @NonNull CircleCountDownView circleCountDownView, @NonNull ConstraintLayout clBubble,
      @NonNull ConstraintLayout clCountDownMask, @NonNull ConstraintLayout clMicrophone,
      @NonNull ConstraintLayout clPronunciationEvaluate,
      @NonNull ConstraintLayout clRecordAnimation, @NonNull ConstraintLayout clTextCard,
      @NonNull ConstraintLayout clTextSlicing, @NonNull ConstraintLayout clTotalScore,
      @NonNull AppCompatImageView evaluateGradientBg, @NonNull FlexboxLayout flexboxContainer,
      @NonNull AppCompatImageView icJySj, @NonNull AppCompatImageView icJyZy,
      @NonNull AppCompatImageView icPointReadPlay,
      @NonNull AppCompatImageView imagePronunciationEvaluateSj,
      @NonNull LinearLayoutCompat llAnchorIv, @NonNull LinearLayoutCompat llBubble,
      @NonNull ConstraintLayout llContinuousBottom, @NonNull LinearLayoutCompat llEvaluate,
      @NonNull LinearLayoutCompat llExit, @NonNull LinearLayoutCompat llIvMask,
      @NonNull LinearLayoutCompat llNextOne, @NonNull LinearLayoutCompat llPlay,
      @NonNull LinearLayoutCompat llPreviousOne, @NonNull LottieAnimationView recordAnimation,
      @NonNull LottieAnimationView scoreAnimationView, @NonNull ShadowLayout slBubble,
      @NonNull ShadowLayout slCj, @NonNull ShadowLayout slClose,
      @NonNull ShadowLayout slCountDownMask, @NonNull ShadowLayout slMicrophone,
      @NonNull ShadowLayout slPronunciationEvaluate,
      @NonNull ShadowLayout slRecordAnimation, @NonNull ShadowLayout slRightTop,
      @NonNull ShadowLayout slScoreClose, @NonNull ShadowLayout slTextCard,
      @NonNull NestedScrollView slvFlexboxContainer, @NonNull ConstraintLayout titleBar,
      @NonNull AppCompatTextView tvBottomText, @NonNull AppCompatTextView tvCountDown,
      @NonNull TextView tvFluency, @NonNull TextView tvIntegrity, @NonNull TextView tvPronunciation,
      @NonNull AppCompatTextView tvScoreFlag, @NonNull AppCompatTextView tvTotalScore,
      @NonNull AppCompatTextView tvVerify, @NonNull AppCompatTextView tvYsTitle) {
    // Every field is assigned once here and is final, so a binding never points at a different
    // view later; binding again means calling bind or inflate again.
    this.rootView = rootView;
    this.anchorIv = anchorIv;
    this.anchorIvMask = anchorIvMask;
    this.animationRightTopView = animationRightTopView;
    this.circleCountDownView = circleCountDownView;
    this.clBubble = clBubble;
    this.clCountDownMask = clCountDownMask;
    this.clMicrophone = clMicrophone;
    this.clPronunciationEvaluate = clPronunciationEvaluate;
    this.clRecordAnimation = clRecordAnimation;
    this.clTextCard = clTextCard;
    this.clTextSlicing = clTextSlicing;
    this.clTotalScore = clTotalScore;
    this.evaluateGradientBg = evaluateGradientBg;
    this.flexboxContainer = flexboxContainer;
    this.icJySj = icJySj;
    this.icJyZy = icJyZy;
    this.icPointReadPlay = icPointReadPlay;
    this.imagePronunciationEvaluateSj = imagePronunciationEvaluateSj;
    this.llAnchorIv = llAnchorIv;
    this.llBubble = llBubble;
    this.llContinuousBottom = llContinuousBottom;
    this.llEvaluate = llEvaluate;
    this.llExit = llExit;
    this.llIvMask = llIvMask;
    this.llNextOne = llNextOne;
    this.llPlay = llPlay;
    this.llPreviousOne = llPreviousOne;
    this.recordAnimation = recordAnimation;
    this.scoreAnimationView = scoreAnimationView;
    this.slBubble = slBubble;
    this.slCj = slCj;
    this.slClose = slClose;
    this.slCountDownMask = slCountDownMask;
    this.slMicrophone = slMicrophone;
    this.slPronunciationEvaluate = slPronunciationEvaluate;
    this.slRecordAnimation = slRecordAnimation;
    this.slRightTop = slRightTop;
    this.slScoreClose = slScoreClose;
    this.slTextCard = slTextCard;
    this.slvFlexboxContainer = slvFlexboxContainer;
    this.titleBar = titleBar;
    this.tvBottomText = tvBottomText;
    this.tvCountDown = tvCountDown;
    this.tvFluency = tvFluency;
    this.tvIntegrity = tvIntegrity;
    this.tvPronunciation = tvPronunciation;
    this.tvScoreFlag = tvScoreFlag;
    this.tvTotalScore = tvTotalScore;
    this.tvVerify = tvVerify;
    this.tvYsTitle = tvYsTitle;
  }

  /**
   * Returns the layout's own root, never the parent passed to inflate, even when the root was
   * attached to that parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent the inflater has nothing to build
   * layout params from, so layout_ attributes on the root element do not take effect until the
   * caller adds the root to a container.
   */
  @NonNull
  public static FragmentCorrectPronunciationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since addView is then
   * called on it directly.
   */
  @NonNull
  public static FragmentCorrectPronunciationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given: the parent only
    // supplies layout params, and inflate then returns the layout root itself rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_correct_pronunciation, parent, false);
    // Attaching is done here by hand instead of by the inflater, and it happens before bind, so if
    // bind throws for a missing view the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root in both cases, whether or not it was attached.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, not only one created by inflate.
   * Throws NullPointerException naming the first missing id, and ClassCastException if a found
   * view or the root is not of the expected type.
   */
  @NonNull
  public static FragmentCorrectPronunciationBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is not found.
    int id;
    // Each step writes id before its lookup, so when a break leaves the block, id still holds the
    // id that failed. Example: anchor_iv is found and anchor_iv_mask is not; the second break
    // exits with id equal to R.id.anchor_iv_mask, and the lookups from animation_right_top_view
    // onward never run.
    missingId: {
      id = R.id.anchor_iv;
      // Searches the views under rootView for this id; a null result means the layout has no such
      // view and ends all further lookups.
      CustomOverlayImageView anchorIv = ViewBindings.findChildViewById(rootView, id);
      if (anchorIv == null) {
        break missingId;
      }

      id = R.id.anchor_iv_mask;
      CustomOverlayImageView anchorIvMask = ViewBindings.findChildViewById(rootView, id);
      if (anchorIvMask == null) {
        break missingId;
      }

      id = R.id.animation_right_top_view;
      LottieAnimationView animationRightTopView = ViewBindings.findChildViewById(rootView, id);
      if (animationRightTopView == null) {
        break missingId;
      }

      id = R.id.circle_count_down_view;
      CircleCountDownView circleCountDownView = ViewBindings.findChildViewById(rootView, id);
      if (circleCountDownView == null) {
        break missingId;
      }

      id = R.id.cl_bubble;
      ConstraintLayout clBubble = ViewBindings.findChildViewById(rootView, id);
      if (clBubble == null) {
        break missingId;
      }

      id = R.id.cl_count_down_mask;
      ConstraintLayout clCountDownMask = ViewBindings.findChildViewById(rootView, id);
      if (clCountDownMask == null) {
        break missingId;
      }

      id = R.id.cl_microphone;
      ConstraintLayout clMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (clMicrophone == null) {
        break missingId;
      }

      id = R.id.cl_pronunciation_evaluate;
      ConstraintLayout clPronunciationEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (clPronunciationEvaluate == null) {
        break missingId;
      }

      id = R.id.cl_record_animation;
      ConstraintLayout clRecordAnimation = ViewBindings.findChildViewById(rootView, id);
      if (clRecordAnimation == null) {
        break missingId;
      }

      id = R.id.cl_text_card;
      ConstraintLayout clTextCard = ViewBindings.findChildViewById(rootView, id);
      if (clTextCard == null) {
        break missingId;
      }

      id = R.id.cl_text_slicing;
      ConstraintLayout clTextSlicing = ViewBindings.findChildViewById(rootView, id);
      if (clTextSlicing == null) {
        break missingId;
      }

      id = R.id.cl_total_score;
      ConstraintLayout clTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (clTotalScore == null) {
        break missingId;
      }

      id = R.id.evaluate_gradient_bg;
      AppCompatImageView evaluateGradientBg = ViewBindings.findChildViewById(rootView, id);
      if (evaluateGradientBg == null) {
        break missingId;
      }

      id = R.id.flexbox_container;
      FlexboxLayout flexboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (flexboxContainer == null) {
        break missingId;
      }

      id = R.id.ic_jy_sj;
      AppCompatImageView icJySj = ViewBindings.findChildViewById(rootView, id);
      if (icJySj == null) {
        break missingId;
      }

      id = R.id.ic_jy_zy;
      AppCompatImageView icJyZy = ViewBindings.findChildViewById(rootView, id);
      if (icJyZy == null) {
        break missingId;
      }

      id = R.id.ic_point_read_play;
      AppCompatImageView icPointReadPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPointReadPlay == null) {
        break missingId;
      }

      id = R.id.image_pronunciation_evaluate_sj;
      AppCompatImageView imagePronunciationEvaluateSj = ViewBindings.findChildViewById(rootView, id);
      if (imagePronunciationEvaluateSj == null) {
        break missingId;
      }

      id = R.id.ll_anchor_iv;
      LinearLayoutCompat llAnchorIv = ViewBindings.findChildViewById(rootView, id);
      if (llAnchorIv == null) {
        break missingId;
      }

      id = R.id.ll_bubble;
      LinearLayoutCompat llBubble = ViewBindings.findChildViewById(rootView, id);
      if (llBubble == null) {
        break missingId;
      }

      id = R.id.ll_continuous_bottom;
      ConstraintLayout llContinuousBottom = ViewBindings.findChildViewById(rootView, id);
      if (llContinuousBottom == null) {
        break missingId;
      }

      id = R.id.ll_evaluate;
      LinearLayoutCompat llEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (llEvaluate == null) {
        break missingId;
      }

      id = R.id.ll_exit;
      LinearLayoutCompat llExit = ViewBindings.findChildViewById(rootView, id);
      if (llExit == null) {
        break missingId;
      }

      id = R.id.ll_iv_mask;
      LinearLayoutCompat llIvMask = ViewBindings.findChildViewById(rootView, id);
      if (llIvMask == null) {
        break missingId;
      }

      id = R.id.ll_next_one;
      LinearLayoutCompat llNextOne = ViewBindings.findChildViewById(rootView, id);
      if (llNextOne == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayoutCompat llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.ll_previous_one;
      LinearLayoutCompat llPreviousOne = ViewBindings.findChildViewById(rootView, id);
      if (llPreviousOne == null) {
        break missingId;
      }

      id = R.id.record_animation;
      LottieAnimationView recordAnimation = ViewBindings.findChildViewById(rootView, id);
      if (recordAnimation == null) {
        break missingId;
      }

      id = R.id.score_animation_view;
      LottieAnimationView scoreAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (scoreAnimationView == null) {
        break missingId;
      }

      id = R.id.sl_bubble;
      ShadowLayout slBubble = ViewBindings.findChildViewById(rootView, id);
      if (slBubble == null) {
        break missingId;
      }

      id = R.id.sl_cj;
      ShadowLayout slCj = ViewBindings.findChildViewById(rootView, id);
      if (slCj == null) {
        break missingId;
      }

      id = R.id.sl_close;
      ShadowLayout slClose = ViewBindings.findChildViewById(rootView, id);
      if (slClose == null) {
        break missingId;
      }

      id = R.id.sl_count_down_mask;
      ShadowLayout slCountDownMask = ViewBindings.findChildViewById(rootView, id);
      if (slCountDownMask == null) {
        break missingId;
      }

      id = R.id.sl_microphone;
      ShadowLayout slMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (slMicrophone == null) {
        break missingId;
      }

      id = R.id.sl_pronunciation_evaluate;
      ShadowLayout slPronunciationEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (slPronunciationEvaluate == null) {
        break missingId;
      }

      id = R.id.sl_record_animation;
      ShadowLayout slRecordAnimation = ViewBindings.findChildViewById(rootView, id);
      if (slRecordAnimation == null) {
        break missingId;
      }

      id = R.id.sl_right_top;
      ShadowLayout slRightTop = ViewBindings.findChildViewById(rootView, id);
      if (slRightTop == null) {
        break missingId;
      }

      id = R.id.sl_score_close;
      ShadowLayout slScoreClose = ViewBindings.findChildViewById(rootView, id);
      if (slScoreClose == null) {
        break missingId;
      }

      id = R.id.sl_text_card;
      ShadowLayout slTextCard = ViewBindings.findChildViewById(rootView, id);
      if (slTextCard == null) {
        break missingId;
      }

      id = R.id.slv_flexbox_container;
      NestedScrollView slvFlexboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (slvFlexboxContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_bottom_text;
      AppCompatTextView tvBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomText == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_fluency;
      TextView tvFluency = ViewBindings.findChildViewById(rootView, id);
      if (tvFluency == null) {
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

      id = R.id.tv_score_flag;
      AppCompatTextView tvScoreFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreFlag == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      AppCompatTextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      AppCompatTextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, control falls through to the constructor call below and never
      // reaches the throw after the block.
      id = R.id.tv_ys_title;
      AppCompatTextView tvYsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYsTitle == null) {
        break missingId;
      }

      // Reached only if no lookup broke out, so every argument is non-null. The cast of rootView
      // is made here, after all lookups, so a root of the wrong type is detected only once every
      // child was found.
      return new FragmentCorrectPronunciationBinding((ConstraintLayout) rootView, anchorIv,
          anchorIvMask, animationRightTopView, circleCountDownView, clBubble, clCountDownMask,
          clMicrophone, clPronunciationEvaluate, clRecordAnimation, clTextCard, clTextSlicing,
          clTotalScore, evaluateGradientBg, flexboxContainer, icJySj, icJyZy, icPointReadPlay,
          imagePronunciationEvaluateSj, llAnchorIv, llBubble, llContinuousBottom, llEvaluate, llExit,
          llIvMask, llNextOne, llPlay, llPreviousOne, recordAnimation, scoreAnimationView, slBubble,
          slCj, slClose, slCountDownMask, slMicrophone, slPronunciationEvaluate, slRecordAnimation,
          slRightTop, slScoreClose, slTextCard, slvFlexboxContainer, titleBar, tvBottomText,
          tvCountDown, tvFluency, tvIntegrity, tvPronunciation, tvScoreFlag, tvTotalScore, tvVerify,
          tvYsTitle);
    }
    // Turns the failing numeric id back into its resource name, in the package:type/entry form, so
    // the message says which view is missing rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle it; a layout lacking any
    // required view fails here at bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
