/*
 * Declares the data-binding type for item_book_detail_new_audio_media: a ConstraintLayout
 * container with index, title, tag and last-study text views, a duration group, play and lock
 * icons inside an action frame, and a Lottie animation view. The constructor only stores these
 * twelve views, which the Impl subclass supplies already resolved; this class adds no binding
 * logic of its own. The factory methods pass this layout's id and DataBindingUtil's default
 * component into ViewDataBinding, which chooses the implementation class.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlavio.classroom.R;

/**
 * @see R.layout#item_book_detail_new_audio_media
 */
public abstract class ItemBookDetailNewAudioMediaBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnVipTag;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final FrameLayout flAction;

  @NonNull
  public final ImageView ivDuration;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llDuration;

  /**
   * Comes from the Lottie library, so this layout cannot inflate without that dependency.
   */
  @NonNull
  public final LottieAnimationView playAnimationView;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvLastStudy;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the field names in alphabetical order; the Impl subclass passes its bindings
   * array slots in exactly this order, so any mismatch would misassign views or fail a cast.
   */
  protected ItemBookDetailNewAudioMediaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull TextView btnVipTag, @NonNull ConstraintLayout clContainer,
      @NonNull FrameLayout flAction, @NonNull ImageView ivDuration, @NonNull ImageView ivLock,
      @NonNull ImageView ivPlay, @NonNull LinearLayout llDuration,
      @NonNull LottieAnimationView playAnimationView, @NonNull TextView tvDuration,
      @NonNull TextView tvIndex, @NonNull TextView tvLastStudy, @NonNull TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVipTag = btnVipTag;
    this.clContainer = clContainer;
    this.flAction = flAction;
    this.ivDuration = ivDuration;
    this.ivLock = ivLock;
    this.ivPlay = ivPlay;
    this.llDuration = llDuration;
    this.playAnimationView = playAnimationView;
    this.tvDuration = tvDuration;
    this.tvIndex = tvIndex;
    this.tvLastStudy = tvLastStudy;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemBookDetailNewAudioMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBookDetailNewAudioMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookDetailNewAudioMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The only overload that honours attachToRoot; the three-argument form forwards here, and the
    // others pass false.
    return ViewDataBinding.<ItemBookDetailNewAudioMediaBinding>inflateInternal(inflater, R.layout.item_book_detail_new_audio_media, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBookDetailNewAudioMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBookDetailNewAudioMediaBinding>inflateInternal(inflater, R.layout.item_book_detail_new_audio_media, null, false, component);
  }

  public static ItemBookDetailNewAudioMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookDetailNewAudioMediaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the generic result to this type; which concrete class it is depends on
    // ViewDataBinding's mapping for the layout id.
    return (ItemBookDetailNewAudioMediaBinding)bind(component, view, R.layout.item_book_detail_new_audio_media);
  }
}
