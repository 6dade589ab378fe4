/*
 * Holds typed references to the twelve named views of the activity_read_along_task layout and the
 * static methods that inflate or bind it. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with that layout ID, and bind wraps an existing root view. A
 * subclass finds the views and passes them to the protected constructor, which stores each one in
 * a public final field.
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

import com.airbnb.lottie.LottieAnimationView;
import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.RecordVoiceButton;
import com.lorlavio.classroom.refactor.widget.XRecyclerView;
import com.lorlavio.classroom.refactor.widget.XToolBar;
import com.lihang.ShadowLayout;

public abstract class ActivityReadAlongTaskBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottomAction;

  /**
   * followReadButton uses the app's RecordVoiceButton type, so any recording behaviour lives in
   * that class, not in this binding.
   */
  @NonNull
  public final RecordVoiceButton followReadButton;

  @NonNull
  public final AppCompatImageView ivSoundPlay;

  @NonNull
  public final LinearLayoutCompat llLeftBtn;

  @NonNull
  public final LinearLayoutCompat llReread;

  /**
   * lottieSound is a Lottie animation view, so starting and stopping animations goes through its
   * own API.
   */
  @NonNull
  public final LottieAnimationView lottieSound;

  @NonNull
  public final XRecyclerView rlvReadAlong;

  /**
   * slLeftButton and slRightButton are ShadowLayout containers from the com.lihang library.
   */
  @NonNull
  public final ShadowLayout slLeftButton;

  @NonNull
  public final ShadowLayout slRightButton;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvLeftDec;

  @NonNull
  public final XToolBar xToolBar;

  /**
   * Parameters follow the alphabetical field order, ending with xToolBar. A subclass must pass
   * views in exactly this order, since several arguments share a type and a swap would still
   * compile.
   */
  protected ActivityReadAlongTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottomAction, RecordVoiceButton followReadButton,
      AppCompatImageView ivSoundPlay, LinearLayoutCompat llLeftBtn, LinearLayoutCompat llReread,
      LottieAnimationView lottieSound, XRecyclerView rlvReadAlong, ShadowLayout slLeftButton,
      ShadowLayout slRightButton, AppCompatTextView tvDuration, AppCompatTextView tvLeftDec,
      XToolBar xToolBar) {
    // ActivityReadAlongTaskBindingImpl passes 0 here, so the base class tracks no observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomAction = clBottomAction;
    this.followReadButton = followReadButton;
    this.ivSoundPlay = ivSoundPlay;
    this.llLeftBtn = llLeftBtn;
    this.llReread = llReread;
    this.lottieSound = lottieSound;
    this.rlvReadAlong = rlvReadAlong;
    this.slLeftButton = slLeftButton;
    this.slRightButton = slRightButton;
    this.tvDuration = tvDuration;
    this.tvLeftDec = tvLeftDec;
    this.xToolBar = xToolBar;
  }

  /**
   * Supplies the default component. attachToRoot decides whether the new tree is added to root or
   * root only provides layout parameters.
   */
  @NonNull
  public static ActivityReadAlongTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReadAlongTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReadAlongTaskBinding>inflateInternal(inflater, R.layout.activity_read_along_task, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root view is detached and has no container layout
   * parameters.
   */
  @NonNull
  public static ActivityReadAlongTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReadAlongTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReadAlongTaskBinding>inflateInternal(inflater, R.layout.activity_read_along_task, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it is expected to be the root of
   * activity_read_along_task.
   */
  public static ActivityReadAlongTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReadAlongTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReadAlongTaskBinding)bind(component, view, R.layout.activity_read_along_task);
  }
}
