/*
 * Gives typed access to the eight views of the pop_record_audio layout: two LinearLayoutCompat
 * groups, an image view, a LottieAnimationView and four text views. Instances come from the static
 * inflate and bind methods, which rely on ViewDataBinding helpers keyed on
 * R.layout.pop_record_audio to pick the concrete binding. That binding finds the views in the tree
 * and passes them, in the constructor's parameter order, to the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlavio.classroom.R;

public abstract class PopRecordAudioBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat csRecord;

  @NonNull
  public final AppCompatImageView imgRecord;

  @NonNull
  public final LinearLayoutCompat llReset;

  @NonNull
  public final LottieAnimationView lottieRecord;

  @NonNull
  public final AppCompatTextView tvAudioCurrentTime;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvStartTips;

  @NonNull
  public final AppCompatTextView tvUpload;

  protected PopRecordAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat csRecord, AppCompatImageView imgRecord, LinearLayoutCompat llReset,
      LottieAnimationView lottieRecord, AppCompatTextView tvAudioCurrentTime,
      AppCompatTextView tvCancel, AppCompatTextView tvStartTips, AppCompatTextView tvUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csRecord = csRecord;
    this.imgRecord = imgRecord;
    this.llReset = llReset;
    this.lottieRecord = lottieRecord;
    this.tvAudioCurrentTime = tvAudioCurrentTime;
    this.tvCancel = tvCancel;
    this.tvStartTips = tvStartTips;
    this.tvUpload = tvUpload;
  }

  /**
   * root supplies layout parameters, and it also receives the view when attachToRoot is true; the
   * default DataBindingUtil component is used.
   */
  @NonNull
  public static PopRecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopRecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopRecordAudioBinding>inflateInternal(inflater, R.layout.pop_record_audio, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, so the root view keeps no container layout parameters until
   * it is added elsewhere.
   */
  @NonNull
  public static PopRecordAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopRecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopRecordAudioBinding>inflateInternal(inflater, R.layout.pop_record_audio, null, false, component);
  }

  /**
   * The view must be the root of a pop_record_audio tree; the layout id passed down is what
   * selects the binding.
   */
  @NonNull
  public static PopRecordAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component; the cast holds because the id names this
   * layout.
   */
  @NonNull
  @Deprecated
  public static PopRecordAudioBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopRecordAudioBinding)bind(component, view, R.layout.pop_record_audio);
  }
}
