/*
 * Binds the exo2_player_view layout into a caller-supplied container and exposes nine required
 * ExoPlayer UI pieces: content frame, shutter, artwork, subtitles, buffering indicator, error
 * message, controller and two overlay frames. Unlike bindings with their own root, this one treats
 * the parent as its root. inflate attaches the inflated layout to parent, and bind then searches
 * parent for the pieces.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.SubtitleView;

public final class Exo2PlayerViewBinding implements ViewBinding {
  /**
   * Typed as plain View and never cast, because it holds whatever container was passed to inflate
   * or bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout exoAdOverlay;

  @NonNull
  public final ImageView exoArtwork;

  @NonNull
  public final ProgressBar exoBuffering;

  @NonNull
  public final AspectRatioFrameLayout exoContentFrame;

  @NonNull
  public final PlayerControlView exoController;

  @NonNull
  public final TextView exoErrorMessage;

  @NonNull
  public final FrameLayout exoOverlay;

  @NonNull
  public final View exoShutter;

  @NonNull
  public final SubtitleView exoSubtitles;

  private Exo2PlayerViewBinding(@NonNull View rootView, @NonNull FrameLayout exoAdOverlay,
      @NonNull ImageView exoArtwork, @NonNull ProgressBar exoBuffering,
      @NonNull AspectRatioFrameLayout exoContentFrame, @NonNull PlayerControlView exoController,
      @NonNull TextView exoErrorMessage, @NonNull FrameLayout exoOverlay, @NonNull View exoShutter,
      @NonNull SubtitleView exoSubtitles) {
    this.rootView = rootView;
    this.exoAdOverlay = exoAdOverlay;
    this.exoArtwork = exoArtwork;
    this.exoBuffering = exoBuffering;
    this.exoContentFrame = exoContentFrame;
    this.exoController = exoController;
    this.exoErrorMessage = exoErrorMessage;
    this.exoOverlay = exoOverlay;
    this.exoShutter = exoShutter;
    this.exoSubtitles = exoSubtitles;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-free overload: the binding's root is the parent itself, so a container is
   * required.
   */
  @NonNull
  public static Exo2PlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at runtime, so this check fails fast with a
    // message naming the argument before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the result to parent itself, so there is no separate
    // addView step or attachToParent flag.
    inflater.inflate(R.layout.exo2_player_view, parent);
    // bind receives parent rather than the inflated view, so the lookups cover every child of the
    // container, including any views it held before.
    return bind(parent);
  }

  @NonNull
  public static Exo2PlayerViewBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run from exo_ad_overlay through exo_subtitles; the first absent ID stops the
    // search and is the one reported.
    missingId: {
      id = R.id.exo_ad_overlay;
      FrameLayout exoAdOverlay = ViewBindings.findChildViewById(rootView, id);
      if (exoAdOverlay == null) {
        break missingId;
      }

      id = R.id.exo_artwork;
      ImageView exoArtwork = ViewBindings.findChildViewById(rootView, id);
      if (exoArtwork == null) {
        break missingId;
      }

      id = R.id.exo_buffering;
      ProgressBar exoBuffering = ViewBindings.findChildViewById(rootView, id);
      if (exoBuffering == null) {
        break missingId;
      }

      id = R.id.exo_content_frame;
      AspectRatioFrameLayout exoContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (exoContentFrame == null) {
        break missingId;
      }

      id = R.id.exo_controller;
      PlayerControlView exoController = ViewBindings.findChildViewById(rootView, id);
      if (exoController == null) {
        break missingId;
      }

      id = R.id.exo_error_message;
      TextView exoErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (exoErrorMessage == null) {
        break missingId;
      }

      id = R.id.exo_overlay;
      FrameLayout exoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (exoOverlay == null) {
        break missingId;
      }

      // exo_shutter is kept as a plain View, so a view of any class under that ID satisfies this
      // lookup.
      id = R.id.exo_shutter;
      View exoShutter = ViewBindings.findChildViewById(rootView, id);
      if (exoShutter == null) {
        break missingId;
      }

      id = R.id.exo_subtitles;
      SubtitleView exoSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (exoSubtitles == null) {
        break missingId;
      }

      // rootView goes in uncast, so no particular container class is required beyond one whose
      // children hold these IDs.
      return new Exo2PlayerViewBinding(rootView, exoAdOverlay, exoArtwork, exoBuffering,
          exoContentFrame, exoController, exoErrorMessage, exoOverlay, exoShutter, exoSubtitles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
