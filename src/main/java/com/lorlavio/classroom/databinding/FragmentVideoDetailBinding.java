/*
 * Wraps the inflated video-detail layout, whose root is a LinearLayoutCompat, and holds a typed
 * reference to each of its named child views, from containers and control icons to the ExoPlayer
 * PlayerView, the seek bar and the ORecyclerView. Callers either use one of the two inflate
 * methods, which both end in bind, or pass an already inflated view straight to bind. bind
 * resolves every view by ID in a fixed order and only then calls the private constructor, so a
 * returned binding never holds a null field. A missing view aborts binding with a
 * NullPointerException naming its resource ID.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.widget.ORecyclerView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Instances do not change once built: every field is final and assigned once in the constructor,
 * so callers read views through the fields but can never swap them for others.
 */
public final class FragmentVideoDetailBinding implements ViewBinding {
  /**
   * The inflated root is kept private and exposed only through getRoot, which meets the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout csController;

  @NonNull
  public final ConstraintLayout csDescription;

  @NonNull
  public final ConstraintLayout csDescriptionTitle;

  @NonNull
  public final ConstraintLayout csList;

  @NonNull
  public final ConstraintLayout csTitle;

  @NonNull
  public final ConstraintLayout csTop;

  @NonNull
  public final ConstraintLayout csVideo;

  @NonNull
  public final FrameLayout flFullscreenContainer;

  @NonNull
  public final AppCompatImageView imgBottom;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgControllerPlay;

  @NonNull
  public final AppCompatImageView imgFullScreen;

  @NonNull
  public final AppCompatImageView imgPlayMode;

  @NonNull
  public final ShapeableImageView imgVideoCover;

  @NonNull
  public final AppCompatImageView imgVideoSpeed;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final LinearLayoutCompat llDes;

  @NonNull
  public final LinearLayoutCompat llDuration;

  @NonNull
  public final LinearLayoutCompat llExit;

  @NonNull
  public final LinearLayoutCompat llMainContent;

  @NonNull
  public final MaterialCardView playerCard;

  @NonNull
  public final PlayerView playerView;

  /**
   * Holds the same object as rootView, under a public field; bind sets it by casting the root
   * rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayoutCompat rootContainer;

  @NonNull
  public final ORecyclerView rvVideo;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvCurrentPlayVideoTime;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvDescriptionTitle;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTotalPlayVideoTime;

  @NonNull
  public final AppCompatTextView tvVideoCount;

  @NonNull
  public final AppCompatTextView tvVideoTitle;

  /**
   * A plain platform SeekBar, unlike the AppCompat widgets around it; its ID, video_seekBar, is
   * the only one here in mixed case, and bind must match it exactly.
   */
  @NonNull
  public final SeekBar videoSeekBar;

  private FragmentVideoDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout csController, @NonNull ConstraintLayout csDescription,
      @NonNull ConstraintLayout csDescriptionTitle, @NonNull ConstraintLayout csList,
      @NonNull ConstraintLayout csTitle, @NonNull ConstraintLayout csTop,
      @NonNull ConstraintLayout csVideo, @NonNull FrameLayout flFullscreenContainer,
      @NonNull AppCompatImageView imgBottom, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgControllerPlay, @NonNull AppCompatImageView imgFullScreen,
      @NonNull AppCompatImageView imgPlayMode, @NonNull ShapeableImageView imgVideoCover,
      @NonNull AppCompatImageView imgVideoSpeed, @NonNull LinearLayoutCompat llContainer,
      @NonNull LinearLayoutCompat llDes, @NonNull LinearLayoutCompat llDuration,
      @NonNull LinearLayoutCompat llExit, @NonNull LinearLayoutCompat llMainContent,
      @NonNull MaterialCardView playerCard, @NonNull PlayerView playerView,
      @NonNull LinearLayoutCompat rootContainer, @NonNull ORecyclerView rvVideo,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvCurrentPlayVideoTime,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvDescriptionTitle,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTotalPlayVideoTime, @NonNull AppCompatTextView tvVideoCount,
      @NonNull AppCompatTextView tvVideoTitle, @NonNull SeekBar videoSeekBar) {
    this.rootView = rootView;
    this.csController = csController;
    this.csDescription = csDescription;
    this.csDescriptionTitle = csDescriptionTitle;
    this.csList = csList;
    this.csTitle = csTitle;
    this.csTop = csTop;
    this.csVideo = csVideo;
    this.flFullscreenContainer = flFullscreenContainer;
    this.imgBottom = imgBottom;
    this.imgClose = imgClose;
    this.imgControllerPlay = imgControllerPlay;
    this.imgFullScreen = imgFullScreen;
    this.imgPlayMode = imgPlayMode;
    this.imgVideoCover = imgVideoCover;
    this.imgVideoSpeed = imgVideoSpeed;
    this.llContainer = llContainer;
    this.llDes = llDes;
    this.llDuration = llDuration;
    this.llExit = llExit;
    this.llMainContent = llMainContent;
    this.playerCard = playerCard;
    this.playerView = playerView;
    this.rootContainer = rootContainer;
    this.rvVideo = rvVideo;
    this.tvContent = tvContent;
    this.tvCurrentPlayVideoTime = tvCurrentPlayVideoTime;
    this.tvDescription = tvDescription;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvTotalPlayVideoTime = tvTotalPlayVideoTime;
    this.tvVideoCount = tvVideoCount;
    this.tvVideoTitle = tvVideoTitle;
    this.videoSeekBar = videoSeekBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same object that was passed to bind and that rootContainer also holds.
    return rootView;
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and attaching it is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater.inflate with attachToRoot true
    // returns the parent rather than the inflated view, and bind needs the layout's own root;
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_video_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. The view is added before bind runs, so a missing child throws only after the root
    // is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // The labelled block lets each failed lookup jump past the return to the throw below, with id
    // still holding the ID that was just tried. For example, if both tv_content and tv_name were
    // absent, the break at tv_content fires first and the message names tv_content; later IDs are
    // never checked.
    missingId: {
      id = R.id.cs_controller;
      // findChildViewById searches only the views beneath rootView, not rootView itself. Its
      // result is cast to the declared type, so a view with this ID but another class fails here
      // with ClassCastException rather than returning null.
      ConstraintLayout csController = ViewBindings.findChildViewById(rootView, id);
      if (csController == null) {
        break missingId;
      }

      id = R.id.cs_description;
      ConstraintLayout csDescription = ViewBindings.findChildViewById(rootView, id);
      if (csDescription == null) {
        break missingId;
      }

      id = R.id.cs_description_title;
      ConstraintLayout csDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (csDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.cs_list;
      ConstraintLayout csList = ViewBindings.findChildViewById(rootView, id);
      if (csList == null) {
        break missingId;
      }

      id = R.id.cs_title;
      ConstraintLayout csTitle = ViewBindings.findChildViewById(rootView, id);
      if (csTitle == null) {
        break missingId;
      }

      id = R.id.cs_top;
      ConstraintLayout csTop = ViewBindings.findChildViewById(rootView, id);
      if (csTop == null) {
        break missingId;
      }

      id = R.id.cs_video;
      ConstraintLayout csVideo = ViewBindings.findChildViewById(rootView, id);
      if (csVideo == null) {
        break missingId;
      }

      id = R.id.fl_fullscreen_container;
      FrameLayout flFullscreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFullscreenContainer == null) {
        break missingId;
      }

      id = R.id.img_bottom;
      AppCompatImageView imgBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgBottom == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_controller_play;
      AppCompatImageView imgControllerPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgControllerPlay == null) {
        break missingId;
      }

      id = R.id.img_full_screen;
      AppCompatImageView imgFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (imgFullScreen == null) {
        break missingId;
      }

      id = R.id.img_play_mode;
      AppCompatImageView imgPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayMode == null) {
        break missingId;
      }

      id = R.id.img_video_cover;
      ShapeableImageView imgVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoCover == null) {
        break missingId;
      }

      id = R.id.img_video_speed;
      AppCompatImageView imgVideoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoSpeed == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_des;
      LinearLayoutCompat llDes = ViewBindings.findChildViewById(rootView, id);
      if (llDes == null) {
        break missingId;
      }

      id = R.id.ll_duration;
      LinearLayoutCompat llDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDuration == null) {
        break missingId;
      }

      id = R.id.ll_exit;
      LinearLayoutCompat llExit = ViewBindings.findChildViewById(rootView, id);
      if (llExit == null) {
        break missingId;
      }

      id = R.id.ll_main_content;
      LinearLayoutCompat llMainContent = ViewBindings.findChildViewById(rootView, id);
      if (llMainContent == null) {
        break missingId;
      }

      id = R.id.player_card;
      MaterialCardView playerCard = ViewBindings.findChildViewById(rootView, id);
      if (playerCard == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // There is no lookup for the root, because the search covers only views beneath rootView and
      // would not find the root's own ID. The cast throws ClassCastException if the layout's root
      // is not a LinearLayoutCompat, before any later lookup runs.
      LinearLayoutCompat rootContainer = (LinearLayoutCompat) rootView;

      id = R.id.rv_video;
      ORecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_current_play_video_time;
      AppCompatTextView tvCurrentPlayVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPlayVideoTime == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_description_title;
      AppCompatTextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_total_play_video_time;
      AppCompatTextView tvTotalPlayVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPlayVideoTime == null) {
        break missingId;
      }

      id = R.id.tv_video_count;
      AppCompatTextView tvVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCount == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      AppCompatTextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.video_seekBar;
      // This is the last lookup; getting past it means every required view was found.
      SeekBar videoSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (videoSeekBar == null) {
        break missingId;
      }

      // rootView is cast again here for the private field, so rootView and rootContainer end up as
      // the same object.
      return new FragmentVideoDetailBinding((LinearLayoutCompat) rootView, csController,
          csDescription, csDescriptionTitle, csList, csTitle, csTop, csVideo, flFullscreenContainer,
          imgBottom, imgClose, imgControllerPlay, imgFullScreen, imgPlayMode, imgVideoCover,
          imgVideoSpeed, llContainer, llDes, llDuration, llExit, llMainContent, playerCard,
          playerView, rootContainer, rvVideo, tvContent, tvCurrentPlayVideoTime, tvDescription,
          tvDescriptionTitle, tvDuration, tvName, tvTotalPlayVideoTime, tvVideoCount, tvVideoTitle,
          videoSeekBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, which keeps the non-null return
    // of bind and of both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
