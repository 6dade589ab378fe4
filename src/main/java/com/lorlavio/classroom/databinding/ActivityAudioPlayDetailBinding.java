/*
 * Declares the typed view handles for activity_audio_play_detail and the static entry points that
 * create them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_audio_play_detail. bind attaches to a tree already inflated from that layout.
 * In both cases DataBindingUtil picks the concrete subclass, whose constructor fills these final
 * fields once; callers then read the fields directly, since the class holds no other state.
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

/** Binding for R.layout.activity_audio_play_detail (written to match the other generated bindings). */
public abstract class ActivityAudioPlayDetailBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView imgCover;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgRecord;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView albumLottie;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDuration;

  @NonNull
  public final android.widget.SeekBar seekBar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCurrentPlayTime;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTotalPlayTime;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgExchangePlayMode;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgPreview;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout csPlay;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgPlay;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgNext;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgExchangeSpeed;

  @NonNull
  public final com.lorlavio.classroom.widget.ORecyclerView rvAlbum;

  /**
   * Fields are assigned in parameter order. A subclass must pass the views in exactly this order,
   * as ActivityAudioPlayDetailBindingImpl does from slots 1 to 14.
   */
  protected ActivityAudioPlayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.imageview.ShapeableImageView imgCover, androidx.appcompat.widget.AppCompatImageView imgRecord, com.airbnb.lottie.LottieAnimationView albumLottie, androidx.appcompat.widget.AppCompatTextView tvDuration, android.widget.SeekBar seekBar, androidx.appcompat.widget.AppCompatTextView tvCurrentPlayTime, androidx.appcompat.widget.AppCompatTextView tvTotalPlayTime, androidx.appcompat.widget.AppCompatImageView imgExchangePlayMode, androidx.appcompat.widget.AppCompatImageView imgPreview, androidx.constraintlayout.widget.ConstraintLayout csPlay, androidx.appcompat.widget.AppCompatImageView imgPlay, androidx.appcompat.widget.AppCompatImageView imgNext, androidx.appcompat.widget.AppCompatImageView imgExchangeSpeed, com.lorlavio.classroom.widget.ORecyclerView rvAlbum) {
    // _localFieldCount sizes the base class's table of observed fields; the shown subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCover = imgCover;
    this.imgRecord = imgRecord;
    this.albumLottie = albumLottie;
    this.tvDuration = tvDuration;
    this.seekBar = seekBar;
    this.tvCurrentPlayTime = tvCurrentPlayTime;
    this.tvTotalPlayTime = tvTotalPlayTime;
    this.imgExchangePlayMode = imgExchangePlayMode;
    this.imgPreview = imgPreview;
    this.csPlay = csPlay;
    this.imgPlay = imgPlay;
    this.imgNext = imgNext;
    this.imgExchangeSpeed = imgExchangeSpeed;
    this.rvAlbum = rvAlbum;
  }

  @NonNull
  public static ActivityAudioPlayDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioPlayDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout parameters and may be null.
    return ViewDataBinding.<ActivityAudioPlayDetailBinding>inflateInternal(inflater, R.layout.activity_audio_play_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioPlayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioPlayDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and gets no layout
    // parameters from a container.
    return ViewDataBinding.<ActivityAudioPlayDetailBinding>inflateInternal(inflater, R.layout.activity_audio_play_detail, null, false, component);
  }

  public static ActivityAudioPlayDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioPlayDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from activity_audio_play_detail. The layout id
    // tells DataBindingUtil which binding class to build.
    return (ActivityAudioPlayDetailBinding)bind(component, view, R.layout.activity_audio_play_detail);
  }
}
