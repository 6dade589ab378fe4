/*
 * Abstract data-binding holder for the item_wrong_question_answer_result_page layout, exposing
 * fourteen views as final fields: four text views for question type, title, analysis title and
 * analysis, two image views, a video frame with a Media3 PlayerView, a scroll view, a divider and
 * four LinearLayoutCompat containers. ItemWrongQuestionAnswerResultPageBindingImpl supplies the
 * concrete instance, passing the views it mapped into the protected constructor. The inflate
 * overloads create the layout and the bind overloads wrap an existing view; overloads without a
 * component use DataBindingUtil's default component and forward to the deprecated ones that accept
 * it.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.lorlavio.classroom.R;

public abstract class ItemWrongQuestionAnswerResultPageBinding extends ViewDataBinding {
  public final FrameLayout flQuestionVideo;

  public final AppCompatImageView ivQuestionAudio;

  public final AppCompatImageView ivQuestionImage;

  public final LinearLayoutCompat llAnalysis;

  public final LinearLayoutCompat llCorrectAnswer;

  public final LinearLayoutCompat llOptions;

  public final LinearLayoutCompat llUserAnswer;

  /**
   * Only the reference is held; this binding does not attach, prepare or release any player.
   */
  public final PlayerView playerView;

  /**
   * Root of the layout; the Impl fills it from slot 0 of its bindings array.
   */
  public final NestedScrollView scrollView;

  public final AppCompatTextView tvAnalysis;

  public final AppCompatTextView tvAnalysisTitle;

  public final AppCompatTextView tvQuestionTitle;

  public final AppCompatTextView tvQuestionType;

  public final View vDivider;

  /**
   * Parameter order is alphabetical by field, not the order of views in the layout, so the Impl
   * must pass each slot in exactly this order; adding or reordering a field means changing both
   * constructors together.
   */
  protected ItemWrongQuestionAnswerResultPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flQuestionVideo, AppCompatImageView ivQuestionAudio,
      AppCompatImageView ivQuestionImage, LinearLayoutCompat llAnalysis,
      LinearLayoutCompat llCorrectAnswer, LinearLayoutCompat llOptions,
      LinearLayoutCompat llUserAnswer, PlayerView playerView, NestedScrollView scrollView,
      AppCompatTextView tvAnalysis, AppCompatTextView tvAnalysisTitle,
      AppCompatTextView tvQuestionTitle, AppCompatTextView tvQuestionType, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flQuestionVideo = flQuestionVideo;
    this.ivQuestionAudio = ivQuestionAudio;
    this.ivQuestionImage = ivQuestionImage;
    this.llAnalysis = llAnalysis;
    this.llCorrectAnswer = llCorrectAnswer;
    this.llOptions = llOptions;
    this.llUserAnswer = llUserAnswer;
    this.playerView = playerView;
    this.scrollView = scrollView;
    this.tvAnalysis = tvAnalysis;
    this.tvAnalysisTitle = tvAnalysisTitle;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvQuestionType = tvQuestionType;
    this.vDivider = vDivider;
  }

  @NonNull
  public static ItemWrongQuestionAnswerResultPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so behaviour matches the four-argument overload called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWrongQuestionAnswerResultPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout id and creates the binding class tied to it;
    // attachToRoot true adds the result to root.
    return ViewDataBinding.<ItemWrongQuestionAnswerResultPageBinding>inflateInternal(inflater, R.layout.item_wrong_question_answer_result_page, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWrongQuestionAnswerResultPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWrongQuestionAnswerResultPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean a detached hierarchy whose root layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<ItemWrongQuestionAnswerResultPageBinding>inflateInternal(inflater, R.layout.item_wrong_question_answer_result_page, null, false, component);
  }

  public static ItemWrongQuestionAnswerResultPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWrongQuestionAnswerResultPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding created for this layout id is of this type; the view must come
    // from this layout.
    return (ItemWrongQuestionAnswerResultPageBinding)bind(component, view, R.layout.item_wrong_question_answer_result_page);
  }
}
