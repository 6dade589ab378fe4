/*
 * Defines the typed handle for the video playback screen's layout. It keeps one final reference
 * for each view that has an ID, and offers static entry points that either inflate the layout or
 * attach to an already inflated root. Every path ends in a library routine that resolves
 * R.layout.activity_video to a concrete subclass, and that subclass fills the fields through the
 * protected constructor. The short overloads only add DataBindingUtil's default component and
 * defer to the component-taking forms, so those forms decide how inflating and binding behave.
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

/**
 * Abstract because only the concrete subclass knows how to locate each view and fill these fields;
 * outside code works through this type and the static factories below.
 */
public abstract class ActivityVideoBinding extends ViewDataBinding {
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

  /**
   * Holds the ExoPlayer PlayerView from the layout; the binding only exposes it, so attaching a
   * player is left to the caller.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final LinearLayoutCompat rootContainer;

  /**
   * Typed as the project's ORecyclerView rather than a plain RecyclerView, so code reaching it
   * gets that class's members.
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

  @NonNull
  public final SeekBar videoSeekBar;

  /**
   * _localFieldCount tells the base class how many observable fields it must track. The remaining
   * parameters are the views, and a subclass must pass them in exactly this order because each is
   * stored in the field of the same name.
   */
  protected ActivityVideoBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ConstraintLayout csController,
      ConstraintLayout csDescription,
      ConstraintLayout csDescriptionTitle,
      ConstraintLayout csList,
      ConstraintLayout csTitle,
      ConstraintLayout csTop,
      ConstraintLayout csVideo,
      FrameLayout flFullscreenContainer,
      AppCompatImageView imgBottom,
      AppCompatImageView imgClose,
      AppCompatImageView imgControllerPlay,
      AppCompatImageView imgFullScreen,
      AppCompatImageView imgPlayMode,
      ShapeableImageView imgVideoCover,
      AppCompatImageView imgVideoSpeed,
      LinearLayoutCompat llContainer,
      LinearLayoutCompat llDes,
      LinearLayoutCompat llDuration,
      LinearLayoutCompat llExit,
      LinearLayoutCompat llMainContent,
      MaterialCardView playerCard,
      PlayerView playerView,
      LinearLayoutCompat rootContainer,
      ORecyclerView rvVideo,
      AppCompatTextView tvContent,
      AppCompatTextView tvCurrentPlayVideoTime,
      AppCompatTextView tvDescription,
      AppCompatTextView tvDescriptionTitle,
      AppCompatTextView tvDuration,
      AppCompatTextView tvName,
      AppCompatTextView tvTotalPlayVideoTime,
      AppCompatTextView tvVideoCount,
      AppCompatTextView tvVideoTitle,
      SeekBar videoSeekBar) {
    // Java requires the base constructor to run first; it records the root view and component
    // before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Straight copies follow; a view passed in the wrong slot would land in a field of the wrong
    // name.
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
   * Non-deprecated entry point for inflating under a parent: with attachToRoot true the new
   * hierarchy is added to root, and with false root only supplies layout parameters.
   */
  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the default component here means callers never handle the untyped Object form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_video, root,
   *     attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and casts the result, so the
    // layout ID passed must be this one for the cast to hold.
    return ViewDataBinding.<ActivityVideoBinding>inflateInternal(inflater, R.layout.activity_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same defaulting as the three-argument form, but leads to the variant with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_video, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the inflated views get no layout parameters from
    // a parent and stay detached until the caller adds the root.
    return ViewDataBinding.<ActivityVideoBinding>inflateInternal(inflater, R.layout.activity_video, null, false, component);
  }

  /**
   * For a view tree that is already inflated; the view passed must be the root of this layout.
   */
  public static ActivityVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout ID and returns the one already stored on
    // the view if there is one, so calling bind twice on the same root gives back the same object.
    return (ActivityVideoBinding)bind(component, view, R.layout.activity_video);
  }
}
