/*
 * Binds the floating_button_layout layout, whose root is a ShadowLayout, with six required
 * children: a close image, a circular cover image, a play/pause image, a stop-time row and two
 * text views. inflate builds and optionally attaches the tree. bind then resolves each child and
 * returns the binding, or throws on the first missing one.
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

import com.lorlavio.classroom.R;
import com.lihang.ShadowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FloatingButtonLayoutBinding implements ViewBinding {
  /**
   * Typed as ShadowLayout so getRoot hands callers that class directly, without a cast.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final CircleImageView imgCover;

  @NonNull
  public final AppCompatImageView imgPlayPause;

  @NonNull
  public final LinearLayoutCompat llStopTime;

  @NonNull
  public final AppCompatTextView tvAudioName;

  @NonNull
  public final AppCompatTextView tvStopTime;

  private FloatingButtonLayoutBinding(@NonNull ShadowLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull CircleImageView imgCover,
      @NonNull AppCompatImageView imgPlayPause, @NonNull LinearLayoutCompat llStopTime,
      @NonNull AppCompatTextView tvAudioName, @NonNull AppCompatTextView tvStopTime) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgCover = imgCover;
    this.imgPlayPause = imgPlayPause;
    this.llStopTime = llStopTime;
    this.tvAudioName = tvAudioName;
    this.tvStopTime = tvStopTime;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflation only borrows parent's layout params; when attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.floating_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before calling findChildViewById, so on a break id identifies the
    // missing child. The order img_close, img_cover, img_play_pause, ll_stop_time, tv_audio_name,
    // tv_stop_time decides which name is reported when several are absent.
    missingId: {
      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_cover;
      CircleImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_play_pause;
      AppCompatImageView imgPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayPause == null) {
        break missingId;
      }

      id = R.id.ll_stop_time;
      // Each lookup starts from the root and searches whole subtrees, so tv_stop_time is found
      // whether or not it sits inside this row.
      LinearLayoutCompat llStopTime = ViewBindings.findChildViewById(rootView, id);
      if (llStopTime == null) {
        break missingId;
      }

      id = R.id.tv_audio_name;
      AppCompatTextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioName == null) {
        break missingId;
      }

      id = R.id.tv_stop_time;
      AppCompatTextView tvStopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTime == null) {
        break missingId;
      }

      // bind accepts any View, but this cast means only a ShadowLayout root yields a binding;
      // other roots throw ClassCastException here.
      return new FloatingButtonLayoutBinding((ShadowLayout) rootView, imgClose, imgCover,
          imgPlayPause, llStopTime, tvAudioName, tvStopTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
