/*
 * Abstract data-binding base for the pop_unlock_achievement layout: it keeps one final, non-null
 * reference per view that has an id, and offers static inflate and bind factories that all end in
 * ViewDataBinding with that layout resource. The concrete PopUnlockAchievementBindingImpl looks
 * the views up and passes them into the protected constructor, which only stores them. The
 * overloads without a component fill in DataBindingUtil's default component and forward to the
 * deprecated overloads that take one. Most views come in pairs whose names say horizontal and
 * vertical, and each view of a pair has its own field.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.TwoRowStatLayout;
import com.lorlavio.classroom.refactor.widget.XRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views are public final fields, so callers reach them directly after inflate or bind; each is set
 * once in the constructor and never reassigned.
 */
public abstract class PopUnlockAchievementBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout csBottom;

  @NonNull
  public final ConstraintLayout csCertSeal;

  /**
   * Root of the layout: the concrete subclass fills this from slot 0 of its mapped bindings array,
   * the slot that holds the root view, and clears this view's tag during construction.
   */
  @NonNull
  public final ConstraintLayout csContainer;

  @NonNull
  public final ConstraintLayout csHQr;

  @NonNull
  public final ConstraintLayout csHorizontal;

  @NonNull
  public final ConstraintLayout csPersonalContent;

  @NonNull
  public final ConstraintLayout csQrCode;

  @NonNull
  public final ConstraintLayout csTop;

  @NonNull
  public final ConstraintLayout csVertical;

  @NonNull
  public final ConstraintLayout csVerticalCertSeal;

  @NonNull
  public final ConstraintLayout csVerticalPersonalContent;

  @NonNull
  public final AppCompatImageView imgHorizontal;

  @NonNull
  public final AppCompatImageView imgHorizontalCertSeal;

  @NonNull
  public final AppCompatImageView imgHorizontalQr;

  @NonNull
  public final AppCompatImageView imgVertical;

  @NonNull
  public final AppCompatImageView imgVerticalCertSeal;

  @NonNull
  public final AppCompatImageView imgVerticalQr;

  @NonNull
  public final LinearLayoutCompat llAccumulateDuration;

  @NonNull
  public final LinearLayoutCompat llAccumulation;

  @NonNull
  public final LinearLayoutCompat llAvatar;

  @NonNull
  public final LinearLayoutCompat llBottomH;

  /**
   * Typed as ConstraintLayout, unlike most ll-prefixed fields, which are LinearLayoutCompat; code
   * that uses this field must go by the declared type, not the prefix.
   */
  @NonNull
  public final ConstraintLayout llBottomV;

  @NonNull
  public final LinearLayoutCompat llCompleteTask;

  @NonNull
  public final LinearLayoutCompat llContinuousDays;

  @NonNull
  public final LinearLayoutCompat llMaxContinuousDays;

  @NonNull
  public final LinearLayoutCompat llQr;

  @NonNull
  public final LinearLayoutCompat llQrVertical;

  @NonNull
  public final LinearLayoutCompat llSignContent;

  @NonNull
  public final LinearLayoutCompat llTips;

  @NonNull
  public final LinearLayoutCompat llVerticalAvatar;

  /**
   * Declared as the app's TwoRowStatLayout rather than LinearLayoutCompat; the subclass casts the
   * mapped view to this type, so the layout must use this widget for the id.
   */
  @NonNull
  public final TwoRowStatLayout llVerticalSignContent;

  @NonNull
  public final LinearLayoutCompat llVerticalTips;

  @NonNull
  public final LinearLayoutCompat llVertivalQr;

  /**
   * XRecyclerView from the app's widget package; the subclass casts the mapped view to it, so the
   * layout element for this id must be that class or a subclass, or construction throws
   * ClassCastException.
   */
  @NonNull
  public final XRecyclerView rvSharePlatform;

  @NonNull
  public final AppCompatTextView tvAccumulation;

  @NonNull
  public final AppCompatTextView tvAccumulationTips;

  @NonNull
  public final AppCompatTextView tvAchievementCount;

  @NonNull
  public final AppCompatTextView tvAuthority;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvClockPlanName;

  @NonNull
  public final AppCompatTextView tvComplete;

  @NonNull
  public final AppCompatTextView tvCompletedTasks;

  @NonNull
  public final AppCompatTextView tvCompletedTasksTips;

  @NonNull
  public final AppCompatTextView tvContinuousDays;

  @NonNull
  public final AppCompatTextView tvContinuousDaysTips;

  @NonNull
  public final AppCompatTextView tvEncourage;

  @NonNull
  public final AppCompatTextView tvMaxContinuousDays;

  @NonNull
  public final AppCompatTextView tvMaxContinuousDaysTips;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final AppCompatTextView tvQrCodeH;

  @NonNull
  public final AppCompatTextView tvQrCodeV;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvShareTop;

  @NonNull
  public final AppCompatTextView tvShareVertica;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTopTitle;

  @NonNull
  public final AppCompatTextView tvTotalStudyDuration;

  @NonNull
  public final AppCompatTextView tvTotalStudyDurationTips;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvVerticalAuth;

  @NonNull
  public final AppCompatTextView tvVerticalClockPlanName;

  @NonNull
  public final AppCompatTextView tvVerticalComment;

  @NonNull
  public final AppCompatTextView tvVerticalComplete;

  @NonNull
  public final AppCompatTextView tvVerticalNum;

  @NonNull
  public final AppCompatTextView tvVerticalTime;

  @NonNull
  public final AppCompatTextView tvVerticalTopTitle;

  @NonNull
  public final AppCompatTextView tvVerticalUserName;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final CircleImageView userVerticalAvatar;

  /**
   * Plain View, the only field not typed as a specific widget class, so only View methods are
   * available on it.
   */
  @NonNull
  public final View vLine;

  /**
   * Stores each view argument in the field of the same name with no checks; the argument order is
   * the contract with the subclass, whose super call must list the views in exactly this order, or
   * views land in the wrong fields or fail their casts. _localFieldCount tells ViewDataBinding how
   * many observable fields to track.
   */
  protected PopUnlockAchievementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout csBottom, ConstraintLayout csCertSeal, ConstraintLayout csContainer,
      ConstraintLayout csHQr, ConstraintLayout csHorizontal, ConstraintLayout csPersonalContent,
      ConstraintLayout csQrCode, ConstraintLayout csTop, ConstraintLayout csVertical,
      ConstraintLayout csVerticalCertSeal, ConstraintLayout csVerticalPersonalContent,
      AppCompatImageView imgHorizontal, AppCompatImageView imgHorizontalCertSeal,
      AppCompatImageView imgHorizontalQr, AppCompatImageView imgVertical,
      AppCompatImageView imgVerticalCertSeal, AppCompatImageView imgVerticalQr,
      LinearLayoutCompat llAccumulateDuration, LinearLayoutCompat llAccumulation,
      LinearLayoutCompat llAvatar, LinearLayoutCompat llBottomH, ConstraintLayout llBottomV,
      LinearLayoutCompat llCompleteTask, LinearLayoutCompat llContinuousDays,
      LinearLayoutCompat llMaxContinuousDays, LinearLayoutCompat llQr,
      LinearLayoutCompat llQrVertical, LinearLayoutCompat llSignContent, LinearLayoutCompat llTips,
      LinearLayoutCompat llVerticalAvatar, TwoRowStatLayout llVerticalSignContent,
      LinearLayoutCompat llVerticalTips, LinearLayoutCompat llVertivalQr,
      XRecyclerView rvSharePlatform, AppCompatTextView tvAccumulation,
      AppCompatTextView tvAccumulationTips, AppCompatTextView tvAchievementCount,
      AppCompatTextView tvAuthority, AppCompatTextView tvCancel, AppCompatTextView tvClockPlanName,
      AppCompatTextView tvComplete, AppCompatTextView tvCompletedTasks,
      AppCompatTextView tvCompletedTasksTips, AppCompatTextView tvContinuousDays,
      AppCompatTextView tvContinuousDaysTips, AppCompatTextView tvEncourage,
      AppCompatTextView tvMaxContinuousDays, AppCompatTextView tvMaxContinuousDaysTips,
      AppCompatTextView tvNum, AppCompatTextView tvQrCodeH, AppCompatTextView tvQrCodeV,
      AppCompatTextView tvShare, AppCompatTextView tvShareTop, AppCompatTextView tvShareVertica,
      AppCompatTextView tvTime, AppCompatTextView tvTopTitle,
      AppCompatTextView tvTotalStudyDuration, AppCompatTextView tvTotalStudyDurationTips,
      AppCompatTextView tvUserName, AppCompatTextView tvVerticalAuth,
      AppCompatTextView tvVerticalClockPlanName, AppCompatTextView tvVerticalComment,
      AppCompatTextView tvVerticalComplete, AppCompatTextView tvVerticalNum,
      AppCompatTextView tvVerticalTime, AppCompatTextView tvVerticalTopTitle,
      AppCompatTextView tvVerticalUserName, CircleImageView userAvatar,
      CircleImageView userVerticalAvatar, View vLine) {
    // Hands the component, root view and observable-field count to ViewDataBinding before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.csBottom = csBottom;
    this.csCertSeal = csCertSeal;
    this.csContainer = csContainer;
    this.csHQr = csHQr;
    this.csHorizontal = csHorizontal;
    this.csPersonalContent = csPersonalContent;
    this.csQrCode = csQrCode;
    this.csTop = csTop;
    this.csVertical = csVertical;
    this.csVerticalCertSeal = csVerticalCertSeal;
    this.csVerticalPersonalContent = csVerticalPersonalContent;
    this.imgHorizontal = imgHorizontal;
    this.imgHorizontalCertSeal = imgHorizontalCertSeal;
    this.imgHorizontalQr = imgHorizontalQr;
    this.imgVertical = imgVertical;
    this.imgVerticalCertSeal = imgVerticalCertSeal;
    this.imgVerticalQr = imgVerticalQr;
    this.llAccumulateDuration = llAccumulateDuration;
    this.llAccumulation = llAccumulation;
    this.llAvatar = llAvatar;
    this.llBottomH = llBottomH;
    this.llBottomV = llBottomV;
    this.llCompleteTask = llCompleteTask;
    this.llContinuousDays = llContinuousDays;
    this.llMaxContinuousDays = llMaxContinuousDays;
    this.llQr = llQr;
    this.llQrVertical = llQrVertical;
    this.llSignContent = llSignContent;
    this.llTips = llTips;
    this.llVerticalAvatar = llVerticalAvatar;
    this.llVerticalSignContent = llVerticalSignContent;
    this.llVerticalTips = llVerticalTips;
    this.llVertivalQr = llVertivalQr;
    this.rvSharePlatform = rvSharePlatform;
    this.tvAccumulation = tvAccumulation;
    this.tvAccumulationTips = tvAccumulationTips;
    this.tvAchievementCount = tvAchievementCount;
    this.tvAuthority = tvAuthority;
    this.tvCancel = tvCancel;
    this.tvClockPlanName = tvClockPlanName;
    this.tvComplete = tvComplete;
    this.tvCompletedTasks = tvCompletedTasks;
    this.tvCompletedTasksTips = tvCompletedTasksTips;
    this.tvContinuousDays = tvContinuousDays;
    this.tvContinuousDaysTips = tvContinuousDaysTips;
    this.tvEncourage = tvEncourage;
    this.tvMaxContinuousDays = tvMaxContinuousDays;
    this.tvMaxContinuousDaysTips = tvMaxContinuousDaysTips;
    this.tvNum = tvNum;
    this.tvQrCodeH = tvQrCodeH;
    this.tvQrCodeV = tvQrCodeV;
    this.tvShare = tvShare;
    this.tvShareTop = tvShareTop;
    this.tvShareVertica = tvShareVertica;
    this.tvTime = tvTime;
    this.tvTopTitle = tvTopTitle;
    this.tvTotalStudyDuration = tvTotalStudyDuration;
    this.tvTotalStudyDurationTips = tvTotalStudyDurationTips;
    this.tvUserName = tvUserName;
    this.tvVerticalAuth = tvVerticalAuth;
    this.tvVerticalClockPlanName = tvVerticalClockPlanName;
    this.tvVerticalComment = tvVerticalComment;
    this.tvVerticalComplete = tvVerticalComplete;
    this.tvVerticalNum = tvVerticalNum;
    this.tvVerticalTime = tvVerticalTime;
    this.tvVerticalTopTitle = tvVerticalTopTitle;
    this.tvVerticalUserName = tvVerticalUserName;
    this.userAvatar = userAvatar;
    this.userVerticalAvatar = userVerticalAvatar;
    this.vLine = vLine;
  }

  /**
   * Main entry point: inflates the layout under the given parent with DataBindingUtil's default
   * component; with attachToRoot true the new view is added to root, with false root only supplies
   * layout parameters.
   */
  @NonNull
  public static PopUnlockAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopUnlockAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.pop_unlock_achievement and returns the binding built for
    // its root, typed through the generic argument; the component is passed on unchanged.
    return ViewDataBinding.<PopUnlockAchievementBinding>inflateInternal(inflater, R.layout.pop_unlock_achievement, root, attachToRoot, component);
  }

  @NonNull
  public static PopUnlockAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopUnlockAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false the view is created detached and without parent layout
    // parameters, so the caller must attach it and give it parameters.
    return ViewDataBinding.<PopUnlockAchievementBinding>inflateInternal(inflater, R.layout.pop_unlock_achievement, null, false, component);
  }

  /**
   * Wraps an already inflated view in this binding, using the default component; the view must be
   * the root of this layout, since the lookup is keyed on R.layout.pop_unlock_achievement.
   */
  public static PopUnlockAchievementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopUnlockAchievementBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the general binding type, so the result is cast; the
    // layout id picks which concrete binding is built.
    return (PopUnlockAchievementBinding)bind(component, view, R.layout.pop_unlock_achievement);
  }
}
