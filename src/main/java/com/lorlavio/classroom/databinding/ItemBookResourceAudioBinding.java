/*
 * Binds the audio resource item layout to typed fields. These cover a pause container, a shadow
 * container, an animation view, a play image, a time row and two text views, under a
 * ConstraintLayout root. inflate builds the view tree and then calls bind. bind looks up each
 * required child by id in a fixed order and fails on the first one that is absent. A successful
 * bind returns an immutable holder whose getRoot gives back the root passed in.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlavio.classroom.R;
import com.lihang.ShadowLayout;

@SuppressWarnings("deprecation")
public final class ItemBookResourceAudioBinding implements ViewBinding {
  /**
   * The root view passed to bind, cast to ConstraintLayout. It is the only view getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat csAudioPause;

  @NonNull
  public final ShadowLayout csPlay;

  @NonNull
  public final LottieAnimationView imgFlg;

  @NonNull
  public final AppCompatImageView imgPlay;

  @NonNull
  public final LinearLayoutCompat llTime;

  @NonNull
  public final AppCompatTextView tvAlbumTime;

  @NonNull
  public final AppCompatTextView tvPauseTitle;

  /**
   * Private, so instances come only from bind, after every child view has been found.
   */
  private ItemBookResourceAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat csAudioPause, @NonNull ShadowLayout csPlay,
      @NonNull LottieAnimationView imgFlg, @NonNull AppCompatImageView imgPlay,
      @NonNull LinearLayoutCompat llTime, @NonNull AppCompatTextView tvAlbumTime,
      @NonNull AppCompatTextView tvPauseTitle) {
    this.rootView = rootView;
    this.csAudioPause = csAudioPause;
    this.csPlay = csPlay;
    this.imgFlg = imgFlg;
    this.imgPlay = imgPlay;
    this.llTime = llTime;
    this.tvAlbumTime = tvAlbumTime;
    this.tvPauseTitle = tvPauseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookResourceAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookResourceAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when a parent is given, so the parent still supplies layout
    // parameters. Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_book_resource_audio, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookResourceAudioBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id before its lookup. Leaving the labeled block early therefore keeps
    // the id of the first missing view for the error message. For example, if img_flg is absent,
    // id holds R.id.img_flg when the break happens.
    missingId: {
      id = R.id.cs_audio_pause;
      LinearLayoutCompat csAudioPause = ViewBindings.findChildViewById(rootView, id);
      if (csAudioPause == null) {
        break missingId;
      }

      id = R.id.cs_play;
      ShadowLayout csPlay = ViewBindings.findChildViewById(rootView, id);
      if (csPlay == null) {
        break missingId;
      }

      id = R.id.img_flg;
      LottieAnimationView imgFlg = ViewBindings.findChildViewById(rootView, id);
      if (imgFlg == null) {
        break missingId;
      }

      id = R.id.img_play;
      AppCompatImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayoutCompat llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_album_time;
      AppCompatTextView tvAlbumTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTime == null) {
        break missingId;
      }

      id = R.id.tv_pause_title;
      AppCompatTextView tvPauseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the bound view itself to be
      // a ConstraintLayout, or a ClassCastException is thrown.
      return new ItemBookResourceAudioBinding((ConstraintLayout) rootView, csAudioPause, csPlay,
          imgFlg, imgPlay, llTime, tvAlbumTime, tvPauseTitle);
    }
    // Turns the saved id into its resource name so the exception names the missing view rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
