/*
 * Looks up thirty-three child views of an inflated fragment_common_video_detail layout by id and
 * keeps them as typed final fields, along with the root LinearLayoutCompat, so callers can reach
 * each view without calling findViewById again. Both inflate overloads end in bind, which checks
 * every required id in a fixed order. bind then either builds the holder through the private
 * constructor or throws, naming the first absent id. The holder keeps no other state, and its
 * fields are set once, so each newly inflated view tree needs its own binding.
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

public final class FragmentCommonVideoDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed out by getRoot; rootContainer refers to this same object
   * because bind passes the one view for both.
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
   * Not looked up by id: bind fills it with the root view cast to LinearLayoutCompat, so it is the
   * identical instance getRoot returns.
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

  @NonNull
  public final SeekBar videoSeekBar;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling; nothing here depends on the order of the assignments.
   */
  private FragmentCommonVideoDetailBinding(@NonNull LinearLayoutCompat rootView,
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

  /**
   * Returns the view given to the constructor; for a binding made by inflate this is the layout's
   * own root, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates detached: with no parent the inflater builds no layout params for the root from a
   * container, so the caller has to add the returned root to a view hierarchy itself.
   */
  @NonNull
  public static FragmentCommonVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root from parent but still returns the layout root; with attachToRoot true LayoutInflater
    // would return the parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_common_video_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it; adding after
    // inflation keeps the layout params computed on the line above.
    if (attachToParent) {
      parent.addView(root);
    }
    // All id checks happen in bind, so a layout lacking any required id fails here at creation
    // rather than on first use of a field.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only one made by inflate here; the root
   * itself must be a LinearLayoutCompat, as it is cast for two fields.
   */
  @NonNull
  public static FragmentCommonVideoDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id in id before searching, so after a break id still names the view
    // that was absent; for example, if only img_close is missing, the first nine lookups succeed
    // and id equals R.id.img_close at the break.
    missingId: {
      id = R.id.cs_controller;
      // findChildViewById is generic and takes its return type from the variable, so a view with
      // this id but of another class surfaces as a ClassCastException at the assignment, not as
      // the missing-view error below.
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

      // Done with a cast instead of a lookup, so a root that is not a LinearLayoutCompat throws
      // ClassCastException here, before rv_video and the later ids are checked.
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
      SeekBar videoSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (videoSeekBar == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups returned non-null; the root appears twice in
      // the argument list, once as rootView and once as rootContainer.
      return new FragmentCommonVideoDetailBinding((LinearLayoutCompat) rootView, csController,
          csDescription, csDescriptionTitle, csList, csTitle, csTop, csVideo, flFullscreenContainer,
          imgBottom, imgClose, imgControllerPlay, imgFullScreen, imgPlayMode, imgVideoCover,
          imgVideoSpeed, llContainer, llDes, llDuration, llExit, llMainContent, playerCard,
          playerView, rootContainer, rvVideo, tvContent, tvCurrentPlayVideoTime, tvDescription,
          tvDescriptionTitle, tvDuration, tvName, tvTotalPlayVideoTime, tvVideoCount, tvVideoTitle,
          videoSeekBar);
    }
    // getResourceName turns the integer id into its full resource name for the message, for
    // example one ending in id/img_close.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never returns null, which matches its NonNull
    // annotation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
