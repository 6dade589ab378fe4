/*
 * Provides typed access to the item_comment_audio layout, whose root is a LinearLayoutCompat
 * holding a Lottie animation view and a duration text view. inflate creates the tree, and bind
 * checks that both children exist before returning the holder.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlavio.classroom.R;

public final class ItemCommentAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LottieAnimationView lottieAudio;

  @NonNull
  public final AppCompatTextView tvAudioDuration;

  private ItemCommentAudioBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LottieAnimationView lottieAudio, @NonNull AppCompatTextView tvAudioDuration) {
    this.rootView = rootView;
    this.lottieAudio = lottieAudio;
    this.tvAudioDuration = tvAudioDuration;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the item root itself rather than
    // the parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.item_comment_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The animation view is looked up before the duration text, so it is the one reported if
      // both are absent.
      id = R.id.lottie_audio;
      LottieAnimationView lottieAudio = ViewBindings.findChildViewById(rootView, id);
      if (lottieAudio == null) {
        break missingId;
      }

      id = R.id.tv_audio_duration;
      AppCompatTextView tvAudioDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDuration == null) {
        break missingId;
      }

      // Casts the root to LinearLayoutCompat, not ConstraintLayout as in the neighbouring
      // bindings; bind throws ClassCastException if given a root of another type.
      return new ItemCommentAudioBinding((LinearLayoutCompat) rootView, lottieAudio, tvAudioDuration
          );
    }
    // The id name is resolved only on failure, so a successful bind does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
