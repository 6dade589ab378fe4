/*
 * Holds twelve views of activity_ancient_poem_recite_result as non-null final fields. They are the
 * toolbar, the total and per-dimension score texts, the VIP tag, the bottom bar with its retry
 * text, and the content list. The static inflate and bind methods reach the concrete subclass only
 * through ViewDataBinding and the registered mapper, keyed by
 * R.layout.activity_ancient_poem_recite_result. The forms without a component use
 * DataBindingUtil's default one.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorlavio.classroom.R;

/** Binding for R.layout.activity_ancient_poem_recite_result (written to match the other generated bindings). */
public abstract class ActivityAncientPoemReciteResultBinding extends ViewDataBinding {
  @NonNull
  public final com.lorlavio.classroom.refactor.widget.XToolBar xToolBar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvScore;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAppraise;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvFluencyScore;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvToneScore;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvIntegrityScore;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPronounceScore;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRhythmScore;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvVipTag;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llBottomView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvReciteAgain;

  @NonNull
  public final com.lorlavio.classroom.refactor.widget.XRecyclerView rvContent;

  /**
   * Parameters come in the order in which the concrete subclass casts its binding slots. Swapping
   * two of the same type would still compile yet bind the wrong text view, for example tvToneScore
   * in place of tvFluencyScore.
   */
  protected ActivityAncientPoemReciteResultBinding(Object _bindingComponent, View _root, int _localFieldCount, com.lorlavio.classroom.refactor.widget.XToolBar xToolBar, androidx.appcompat.widget.AppCompatTextView tvScore, androidx.appcompat.widget.AppCompatTextView tvAppraise, androidx.appcompat.widget.AppCompatTextView tvFluencyScore, androidx.appcompat.widget.AppCompatTextView tvToneScore, androidx.appcompat.widget.AppCompatTextView tvIntegrityScore, androidx.appcompat.widget.AppCompatTextView tvPronounceScore, androidx.appcompat.widget.AppCompatTextView tvRhythmScore, androidx.appcompat.widget.AppCompatTextView tvVipTag, androidx.appcompat.widget.LinearLayoutCompat llBottomView, androidx.appcompat.widget.AppCompatTextView tvReciteAgain, com.lorlavio.classroom.refactor.widget.XRecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.xToolBar = xToolBar;
    this.tvScore = tvScore;
    this.tvAppraise = tvAppraise;
    this.tvFluencyScore = tvFluencyScore;
    this.tvToneScore = tvToneScore;
    this.tvIntegrityScore = tvIntegrityScore;
    this.tvPronounceScore = tvPronounceScore;
    this.tvRhythmScore = tvRhythmScore;
    this.tvVipTag = tvVipTag;
    this.llBottomView = llBottomView;
    this.tvReciteAgain = tvReciteAgain;
    this.rvContent = rvContent;
  }

  @NonNull
  public static ActivityAncientPoemReciteResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root with attachToRoot false still lets the root's layout params from the XML be
    // built for that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAncientPoemReciteResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that the mapper creates for this
    // layout id.
    return ViewDataBinding.<ActivityAncientPoemReciteResultBinding>inflateInternal(inflater, R.layout.activity_ancient_poem_recite_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAncientPoemReciteResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAncientPoemReciteResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and attachToRoot false, so the caller must add the returned root view to a parent.
    return ViewDataBinding.<ActivityAncientPoemReciteResultBinding>inflateInternal(inflater, R.layout.activity_ancient_poem_recite_result, null, false, component);
  }

  public static ActivityAncientPoemReciteResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAncientPoemReciteResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the mapper to build the binding for this layout id over the given view, which should be
    // the root of this layout.
    return (ActivityAncientPoemReciteResultBinding)bind(component, view, R.layout.activity_ancient_poem_recite_result);
  }
}
