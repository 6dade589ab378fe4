/*
 * Holds typed references to 31 views of the activity_my_read_along_grades layout, among them
 * layout containers, text views, plain Views, an XRecyclerView and an XToolBar, together with
 * static factories that inflate the layout or bind a view already inflated from it. Every field is
 * final and set once in the protected constructor, which the concrete subclass calls with views
 * pulled from its mapped array. Factories without a component argument forward with the library's
 * default component to deprecated overloads that call into ViewDataBinding, which chooses the
 * binding class by layout id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.XRecyclerView;
import com.lorlavio.classroom.refactor.widget.XToolBar;

public abstract class ActivityMyReadAlongGradesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDoTask;

  /**
   * Despite the cl prefix this field is a LinearLayoutCompat, not a ConstraintLayout, and the
   * subclass casts its slot to that type.
   */
  @NonNull
  public final LinearLayoutCompat clEvaluationScore;

  @NonNull
  public final ConstraintLayout clMyGrades;

  @NonNull
  public final ConstraintLayout csPost;

  @NonNull
  public final ConstraintLayout csRead;

  @NonNull
  public final ConstraintLayout csShare;

  /**
   * Typed as plain View, as are line2 and shadowDoTask, so only View methods are available on
   * these without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayoutCompat llBottomView;

  @NonNull
  public final LinearLayoutCompat llEvaluationScore;

  @NonNull
  public final LinearLayoutCompat llPostNews;

  @NonNull
  public final LinearLayoutCompat llShare;

  /**
   * A project widget type; the subclass casts its mapped slot straight to it.
   */
  @NonNull
  public final XRecyclerView rlvReadAlong;

  @NonNull
  public final View shadowDoTask;

  @NonNull
  public final AppCompatTextView tvAppraise;

  @NonNull
  public final AppCompatTextView tvDoTask;

  /**
   * Score and title fields mix TextView and AppCompatTextView view by view; AppCompat-specific
   * calls compile only on the latter, for example on tvFluencyTitle but not on tvFluencyScore.
   */
  @NonNull
  public final TextView tvFluencyScore;

  @NonNull
  public final AppCompatTextView tvFluencyTitle;

  @NonNull
  public final TextView tvIntegrityScore;

  @NonNull
  public final TextView tvIntegrityTitle;

  @NonNull
  public final AppCompatTextView tvPostNews;

  @NonNull
  public final TextView tvPronounceScore;

  @NonNull
  public final TextView tvPronounceTitle;

  @NonNull
  public final TextView tvRhythmScore;

  @NonNull
  public final TextView tvRhythmTitle;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvTakesTime;

  @NonNull
  public final TextView tvToneScore;

  @NonNull
  public final AppCompatTextView tvToneTitle;

  /**
   * The toolbar field is the project's XToolBar type rather than the AppCompat Toolbar.
   */
  @NonNull
  public final XToolBar xToolBar;

  /**
   * Parameters run in alphabetical order of field name rather than layout order, so the subclass
   * must pass each mapped slot in exactly this sequence; for example clDoTask comes first here yet
   * is slot 23, and xToolBar comes last yet is slot 1.
   */
  protected ActivityMyReadAlongGradesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clDoTask, LinearLayoutCompat clEvaluationScore,
      ConstraintLayout clMyGrades, ConstraintLayout csPost, ConstraintLayout csRead,
      ConstraintLayout csShare, View line1, View line2, LinearLayoutCompat llBottomView,
      LinearLayoutCompat llEvaluationScore, LinearLayoutCompat llPostNews,
      LinearLayoutCompat llShare, XRecyclerView rlvReadAlong, View shadowDoTask,
      AppCompatTextView tvAppraise, AppCompatTextView tvDoTask, TextView tvFluencyScore,
      AppCompatTextView tvFluencyTitle, TextView tvIntegrityScore, TextView tvIntegrityTitle,
      AppCompatTextView tvPostNews, TextView tvPronounceScore, TextView tvPronounceTitle,
      TextView tvRhythmScore, TextView tvRhythmTitle, AppCompatTextView tvScore,
      AppCompatTextView tvShare, AppCompatTextView tvTakesTime, TextView tvToneScore,
      AppCompatTextView tvToneTitle, XToolBar xToolBar) {
    // Each view field is final and assigned only here, so no reference can change for the life of
    // the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.clDoTask = clDoTask;
    this.clEvaluationScore = clEvaluationScore;
    this.clMyGrades = clMyGrades;
    this.csPost = csPost;
    this.csRead = csRead;
    this.csShare = csShare;
    this.line1 = line1;
    this.line2 = line2;
    this.llBottomView = llBottomView;
    this.llEvaluationScore = llEvaluationScore;
    this.llPostNews = llPostNews;
    this.llShare = llShare;
    this.rlvReadAlong = rlvReadAlong;
    this.shadowDoTask = shadowDoTask;
    this.tvAppraise = tvAppraise;
    this.tvDoTask = tvDoTask;
    this.tvFluencyScore = tvFluencyScore;
    this.tvFluencyTitle = tvFluencyTitle;
    this.tvIntegrityScore = tvIntegrityScore;
    this.tvIntegrityTitle = tvIntegrityTitle;
    this.tvPostNews = tvPostNews;
    this.tvPronounceScore = tvPronounceScore;
    this.tvPronounceTitle = tvPronounceTitle;
    this.tvRhythmScore = tvRhythmScore;
    this.tvRhythmTitle = tvRhythmTitle;
    this.tvScore = tvScore;
    this.tvShare = tvShare;
    this.tvTakesTime = tvTakesTime;
    this.tvToneScore = tvToneScore;
    this.tvToneTitle = tvToneTitle;
    this.xToolBar = xToolBar;
  }

  @NonNull
  public static ActivityMyReadAlongGradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component; the deprecated overload does the inflation and
    // returns the concrete subclass.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyReadAlongGradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyReadAlongGradesBinding>inflateInternal(inflater, R.layout.activity_my_read_along_grades, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyReadAlongGradesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyReadAlongGradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivityMyReadAlongGradesBinding>inflateInternal(inflater, R.layout.activity_my_read_along_grades, null, false, component);
  }

  public static ActivityMyReadAlongGradesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyReadAlongGradesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view's tree coming from activity_my_read_along_grades, since the
    // library chooses the binding class by that layout id.
    return (ActivityMyReadAlongGradesBinding)bind(component, view, R.layout.activity_my_read_along_grades);
  }
}
