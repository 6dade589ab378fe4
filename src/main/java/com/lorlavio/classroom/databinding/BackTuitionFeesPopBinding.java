/*
 * Gives typed access to twenty-five views of the back_tuition_fees_pop layout under the data
 * binding framework. These include containers, image views, a scroll view, a progress bar and many
 * text views, all public final fields set once in the constructor. Instances come only from the
 * static inflate and bind helpers, which delegate to ViewDataBinding's internal helpers keyed by
 * the layout id. The overloads without a component argument substitute DataBindingUtil's default
 * component.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public abstract class BackTuitionFeesPopBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl1111;

  @NonNull
  public final ConstraintLayout clBackFees;

  @NonNull
  public final ConstraintLayout clPlanClockContent;

  @NonNull
  public final AppCompatImageView ivBackFeesFlag;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivPlanClockAchievement;

  /**
   * A plain LinearLayout, unlike the LinearLayoutCompat fields beside it, so code that needs the
   * compat type must not cast this one.
   */
  @NonNull
  public final LinearLayout llClockPlan;

  @NonNull
  public final LinearLayoutCompat llClockPlanToOrder;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final LinearLayoutCompat llLlClockResult;

  @NonNull
  public final LinearLayoutCompat llTaskProgressBar;

  @NonNull
  public final ScrollView svRules;

  /**
   * A standard ProgressBar whose range and value live on the view itself; this class holds no
   * progress state.
   */
  @NonNull
  public final ProgressBar taskProgressBar;

  @NonNull
  public final AppCompatTextView tvBackFeesTitle;

  @NonNull
  public final TextView tvClockDescType;

  @NonNull
  public final TextView tvClockDescType2;

  @NonNull
  public final TextView tvClockPlanToOrder;

  @NonNull
  public final TextView tvCompleteTask;

  @NonNull
  public final AppCompatTextView tvPlanDesc;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final AppCompatTextView tvTaskBackFees;

  @NonNull
  public final AppCompatTextView tvTaskNum;

  @NonNull
  public final TextView tvTaskTotal;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View vBg;

  protected BackTuitionFeesPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl1111, ConstraintLayout clBackFees, ConstraintLayout clPlanClockContent,
      AppCompatImageView ivBackFeesFlag, AppCompatImageView ivClose,
      AppCompatImageView ivPlanClockAchievement, LinearLayout llClockPlan,
      LinearLayoutCompat llClockPlanToOrder, LinearLayoutCompat llContent,
      LinearLayoutCompat llLlClockResult, LinearLayoutCompat llTaskProgressBar, ScrollView svRules,
      ProgressBar taskProgressBar, AppCompatTextView tvBackFeesTitle, TextView tvClockDescType,
      TextView tvClockDescType2, TextView tvClockPlanToOrder, TextView tvCompleteTask,
      AppCompatTextView tvPlanDesc, TextView tvRule, AppCompatTextView tvTaskBackFees,
      AppCompatTextView tvTaskNum, TextView tvTaskTotal, AppCompatTextView tvTitle, View vBg) {
    // The base constructor takes the component, the root and the count of observed fields; the
    // views are assigned after it returns and never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.cl1111 = cl1111;
    this.clBackFees = clBackFees;
    this.clPlanClockContent = clPlanClockContent;
    this.ivBackFeesFlag = ivBackFeesFlag;
    this.ivClose = ivClose;
    this.ivPlanClockAchievement = ivPlanClockAchievement;
    this.llClockPlan = llClockPlan;
    this.llClockPlanToOrder = llClockPlanToOrder;
    this.llContent = llContent;
    this.llLlClockResult = llLlClockResult;
    this.llTaskProgressBar = llTaskProgressBar;
    this.svRules = svRules;
    this.taskProgressBar = taskProgressBar;
    this.tvBackFeesTitle = tvBackFeesTitle;
    this.tvClockDescType = tvClockDescType;
    this.tvClockDescType2 = tvClockDescType2;
    this.tvClockPlanToOrder = tvClockPlanToOrder;
    this.tvCompleteTask = tvCompleteTask;
    this.tvPlanDesc = tvPlanDesc;
    this.tvRule = tvRule;
    this.tvTaskBackFees = tvTaskBackFees;
    this.tvTaskNum = tvTaskNum;
    this.tvTaskTotal = tvTaskTotal;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @NonNull
  public static BackTuitionFeesPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BackTuitionFeesPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning: a null root gives the view no
    // layout params and leaves it unattached.
    return ViewDataBinding.<BackTuitionFeesPopBinding>inflateInternal(inflater, R.layout.back_tuition_fees_pop, root, attachToRoot, component);
  }

  @NonNull
  public static BackTuitionFeesPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BackTuitionFeesPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view is inflated without layout params and is never attached.
    return ViewDataBinding.<BackTuitionFeesPopBinding>inflateInternal(inflater, R.layout.back_tuition_fees_pop, null, false, component);
  }

  public static BackTuitionFeesPopBinding bind(@NonNull View view) {
    // Works on a view already inflated from this layout; bind does not inflate anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BackTuitionFeesPopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the framework maps back_tuition_fees_pop to a binding of this type.
    return (BackTuitionFeesPopBinding)bind(component, view, R.layout.back_tuition_fees_pop);
  }
}
