/*
 * Binds nineteen views of the audio album detail layout to typed fields, among them a Lottie
 * animation view, a SeekBar and a list. inflate builds R.layout.fragment_audio_album_detail and
 * hands its root to bind, and bind can also be called on any existing view tree. bind looks each
 * view up by ID in a fixed order and returns a binding only when all of them are found. The first
 * absent ID stops the search and is reported in a NullPointerException. The fields are final and
 * set once, so a binding never looks the hierarchy up again.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlavio.classroom.R;
import com.lorlavio.classroom.widget.ORecyclerView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A binding holds only view references and keeps no listeners or playback state, so callers attach
 * any behavior to the exposed views themselves.
 */
public final class FragmentAudioAlbumDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LottieAnimationView from the Lottie library; a view of another type under
   * R.id.album_lottie makes bind fail with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LottieAnimationView albumLottie;

  @NonNull
  public final ConstraintLayout csCover;

  @NonNull
  public final ConstraintLayout csPlay;

  @NonNull
  public final ConstraintLayout csPlayInfo;

  @NonNull
  public final ConstraintLayout csTitle;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final AppCompatImageView imgExchangePlayMode;

  @NonNull
  public final AppCompatImageView imgExchangeSpeed;

  @NonNull
  public final AppCompatImageView imgNext;

  @NonNull
  public final AppCompatImageView imgPlay;

  @NonNull
  public final AppCompatImageView imgPreview;

  @NonNull
  public final AppCompatImageView imgRecord;

  @NonNull
  public final ORecyclerView rvAlbum;

  /**
   * Looked up under R.id.seekBar, an ID spelled in camel case, unlike the snake-case IDs used for
   * the other views here.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final AppCompatTextView tvAlbumName;

  @NonNull
  public final AppCompatTextView tvCurrentPlayTime;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvTotalPlayTime;

  /**
   * Assigns each argument without checking it, so the guarantee that no field is null rests
   * entirely on bind.
   */
  private FragmentAudioAlbumDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView albumLottie, @NonNull ConstraintLayout csCover,
      @NonNull ConstraintLayout csPlay, @NonNull ConstraintLayout csPlayInfo,
      @NonNull ConstraintLayout csTitle, @NonNull AppCompatImageView imgBack,
      @NonNull ShapeableImageView imgCover, @NonNull AppCompatImageView imgExchangePlayMode,
      @NonNull AppCompatImageView imgExchangeSpeed, @NonNull AppCompatImageView imgNext,
      @NonNull AppCompatImageView imgPlay, @NonNull AppCompatImageView imgPreview,
      @NonNull AppCompatImageView imgRecord, @NonNull ORecyclerView rvAlbum,
      @NonNull SeekBar seekBar, @NonNull AppCompatTextView tvAlbumName,
      @NonNull AppCompatTextView tvCurrentPlayTime, @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatTextView tvTotalPlayTime) {
    this.rootView = rootView;
    this.albumLottie = albumLottie;
    this.csCover = csCover;
    this.csPlay = csPlay;
    this.csPlayInfo = csPlayInfo;
    this.csTitle = csTitle;
    this.imgBack = imgBack;
    this.imgCover = imgCover;
    this.imgExchangePlayMode = imgExchangePlayMode;
    this.imgExchangeSpeed = imgExchangeSpeed;
    this.imgNext = imgNext;
    this.imgPlay = imgPlay;
    this.imgPreview = imgPreview;
    this.imgRecord = imgRecord;
    this.rvAlbum = rvAlbum;
    this.seekBar = seekBar;
    this.tvAlbumName = tvAlbumName;
    this.tvCurrentPlayTime = tvCurrentPlayTime;
    this.tvDuration = tvDuration;
    this.tvTotalPlayTime = tvTotalPlayTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind; all other fields are descendants of it, never the root
    // itself.
    return rootView;
  }

  @NonNull
  public static FragmentAudioAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the inflated root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters; attaching is done separately
    // so the inflater never adds the view itself.
    View root = inflater.inflate(R.layout.fragment_audio_album_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a failure here leaves the partly used root inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAudioAlbumDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Assigning id before each lookup means a break always carries the ID that was not found to
    // the code after the block, which builds the error from it.
    missingId: {
      id = R.id.album_lottie;
      // findChildViewById searches the children of rootView and their descendants, so a match on
      // rootView's own ID is never returned.
      LottieAnimationView albumLottie = ViewBindings.findChildViewById(rootView, id);
      if (albumLottie == null) {
        break missingId;
      }

      id = R.id.cs_cover;
      ConstraintLayout csCover = ViewBindings.findChildViewById(rootView, id);
      if (csCover == null) {
        break missingId;
      }

      id = R.id.cs_play;
      ConstraintLayout csPlay = ViewBindings.findChildViewById(rootView, id);
      if (csPlay == null) {
        break missingId;
      }

      id = R.id.cs_play_info;
      ConstraintLayout csPlayInfo = ViewBindings.findChildViewById(rootView, id);
      if (csPlayInfo == null) {
        break missingId;
      }

      id = R.id.cs_title;
      ConstraintLayout csTitle = ViewBindings.findChildViewById(rootView, id);
      if (csTitle == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ShapeableImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_exchange_play_mode;
      AppCompatImageView imgExchangePlayMode = ViewBindings.findChildViewById(rootView, id);
      if (imgExchangePlayMode == null) {
        break missingId;
      }

      id = R.id.img_exchange_speed;
      AppCompatImageView imgExchangeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imgExchangeSpeed == null) {
        break missingId;
      }

      id = R.id.img_next;
      AppCompatImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_play;
      AppCompatImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_preview;
      AppCompatImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.img_record;
      AppCompatImageView imgRecord = ViewBindings.findChildViewById(rootView, id);
      if (imgRecord == null) {
        break missingId;
      }

      id = R.id.rv_album;
      ORecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbum == null) {
        break missingId;
      }

      // Example: if only the seekBar view is missing, fourteen lookups succeed, id is R.id.seekBar
      // at the break, and the four text views after it are never looked up.
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      AppCompatTextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_current_play_time;
      AppCompatTextView tvCurrentPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_total_play_time;
      AppCompatTextView tvTotalPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPlayTime == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast to ConstraintLayout throws
      // ClassCastException if the root has another type.
      return new FragmentAudioAlbumDetailBinding((ConstraintLayout) rootView, albumLottie, csCover,
          csPlay, csPlayInfo, csTitle, imgBack, imgCover, imgExchangePlayMode, imgExchangeSpeed,
          imgNext, imgPlay, imgPreview, imgRecord, rvAlbum, seekBar, tvAlbumName, tvCurrentPlayTime,
          tvDuration, tvTotalPlayTime);
    }
    // Reports only the first missing ID in lookup order, as a name of the form package:id/entry,
    // so several missing views show up one per failed call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
