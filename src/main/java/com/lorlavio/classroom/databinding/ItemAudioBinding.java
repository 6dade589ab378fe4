/*
 * Binds the audio row layout without any data-binding machinery. inflate creates the view tree and
 * bind finds each required child by id. If any required child is missing, bind throws at once
 * instead of returning a partly filled object. The root doubles as the llAudio field, and getRoot
 * returns it. The result is a holder of final view references for the caller to use directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlavio.classroom.R;

public final class ItemAudioBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the same object that bind also stores in llAudio.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivEnable;

  /**
   * Set from the root view itself, not from a child lookup.
   */
  @NonNull
  public final LinearLayoutCompat llAudio;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final AppCompatTextView tvAudioName;

  @NonNull
  public final AppCompatTextView tvAudioTime;

  @NonNull
  public final AppCompatTextView tvSort;

  private ItemAudioBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivEnable, @NonNull LinearLayoutCompat llAudio,
      @NonNull LottieAnimationView lottieView, @NonNull AppCompatTextView tvAudioName,
      @NonNull AppCompatTextView tvAudioTime, @NonNull AppCompatTextView tvSort) {
    this.rootView = rootView;
    this.ivEnable = ivEnable;
    this.llAudio = llAudio;
    this.lottieView = lottieView;
    this.tvAudioName = tvAudioName;
    this.tvAudioTime = tvAudioTime;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent so its layout params apply, but never attaches here. The attach
    // step below is explicit.
    View root = inflater.inflate(R.layout.item_audio, parent, false);
    // Callers asking to attach must pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. The first missing view breaks out of this block with id still
    // holding that view's id.
    missingId: {
      id = R.id.iv_enable;
      AppCompatImageView ivEnable = ViewBindings.findChildViewById(rootView, id);
      if (ivEnable == null) {
        break missingId;
      }

      // The root is cast as the row container, so the layout root must be a LinearLayoutCompat or
      // this throws ClassCastException.
      LinearLayoutCompat llAudio = (LinearLayoutCompat) rootView;

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv_audio_name;
      AppCompatTextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioName == null) {
        break missingId;
      }

      id = R.id.tv_audio_time;
      AppCompatTextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTime == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      AppCompatTextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // This is reached only when every lookup above found its view.
      return new ItemAudioBinding((LinearLayoutCompat) rootView, ivEnable, llAudio, lottieView,
          tvAudioName, tvAudioTime, tvSort);
    }
    // Turns the failed id into its full resource name for the message. For example, if lottie_view
    // is absent, the message ends with that id's resource name, and later lookups such as tv_sort
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
