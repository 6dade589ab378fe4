/*
 * Gives activity code typed, final references to the views of the activity_video_detail layout.
 * These include an ExoPlayer PlayerView, a SeekBar, playback controls, a video list and
 * description panels. Every inflate and bind factory here ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.activity_video_detail. The concrete subclass
 * ActivityVideoDetailBindingImpl, below, finds each view in the inflated tree and passes it to the
 * protected constructor. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(), so callers usually need only inflate(inflater),
 * inflate(inflater, parent, attach) or bind(view).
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.widget.ORecyclerView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityVideoDetailBinding extends ViewDataBinding {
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

  /**
   * A plain FrameLayout, so any view moved into it is laid out by FrameLayout rules.
   */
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

  /**
   * ShapeableImageView rather than AppCompatImageView, unlike the other image fields, so shape
   * appearance methods are available on it directly.
   */
  @NonNull
  public final ShapeableImageView imgVideoCover;

  @NonNull
  public final AppCompatImageView imgVideoSpeed;

  @NonNull
  public final AppCompatImageView ivCast;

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

  /**
   * The ExoPlayer UI view; a player must be attached to it from outside this class before it shows
   * video.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * The subclass passes slot 0, the root of the tree, for this field, so rootContainer is the same
   * view that getRoot() returns.
   */
  @NonNull
  public final LinearLayoutCompat rootContainer;

  /**
   * ORecyclerView, not a plain RecyclerView, so an adapter and layout manager are set through that
   * type.
   */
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
   * A platform android.widget.SeekBar rather than an AppCompat or Material widget.
   */
  @NonNull
  public final SeekBar videoSeekBar;

  /**
   * _localFieldCount is how many observable objects ViewDataBinding tracks, and the subclass
   * passes 0. All other arguments are assigned by position alone. Because many share a type (seven
   * ConstraintLayouts, ten AppCompatTextViews), reordering either this list or the subclass's
   * casts still compiles but binds the wrong views.
   */
  protected ActivityVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout csController, ConstraintLayout csDescription,
      ConstraintLayout csDescriptionTitle, ConstraintLayout csList, ConstraintLayout csTitle,
      ConstraintLayout csTop, ConstraintLayout csVideo, FrameLayout flFullscreenContainer,
      AppCompatImageView imgBottom, AppCompatImageView imgClose,
      AppCompatImageView imgControllerPlay, AppCompatImageView imgFullScreen,
      AppCompatImageView imgPlayMode, ShapeableImageView imgVideoCover,
      AppCompatImageView imgVideoSpeed, AppCompatImageView ivCast,
      LinearLayoutCompat llContainer, LinearLayoutCompat llDes, LinearLayoutCompat llDuration,
      LinearLayoutCompat llExit, LinearLayoutCompat llMainContent, MaterialCardView playerCard,
      PlayerView playerView, LinearLayoutCompat rootContainer, ORecyclerView rvVideo,
      AppCompatTextView tvContent, AppCompatTextView tvCurrentPlayVideoTime,
      AppCompatTextView tvDescription, AppCompatTextView tvDescriptionTitle,
      AppCompatTextView tvDuration, AppCompatTextView tvName,
      AppCompatTextView tvTotalPlayVideoTime, AppCompatTextView tvVideoCount,
      AppCompatTextView tvVideoTitle, SeekBar videoSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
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
    this.ivCast = ivCast;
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
   * Inflates with no parent and without attaching; the caller must place getRoot() into the
   * hierarchy itself.
   */
  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater drops the root element's declared layout params.
    return ViewDataBinding.<ActivityVideoDetailBinding>inflateInternal(inflater, R.layout.activity_video_detail, null, false, component);
  }

  /**
   * Use this overload to inflate into a container; attachToRoot true also adds the new tree to
   * root.
   */
  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All factories name the same layout id, so switching layouts means editing every
    // inflateInternal and bind call.
    return ViewDataBinding.<ActivityVideoDetailBinding>inflateInternal(inflater, R.layout.activity_video_detail, root, attachToRoot, component);
  }

  /**
   * Binds a tree already inflated from this layout rather than creating one.
   */
  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding resolved for this layout id is an ActivityVideoDetailBinding,
    // and it throws ClassCastException otherwise.
    return (ActivityVideoDetailBinding)bind(component, view, R.layout.activity_video_detail);
  }
}
