/*
 * Gathers the thirty views of layout activity_audio_album_detail into final fields so callers can
 * reach them without id lookups. Instances come only from the static inflate and bind factories,
 * which hand the layout id and a component to ViewDataBinding. That call builds
 * ActivityAudioAlbumDetailBindingImpl, whose constructor maps the tree and passes every view into
 * the protected constructor here. Overloads without a component first fetch DataBindingUtil's
 * default component, so both forms reach the same code.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.XRecyclerView;
import com.lorlavio.classroom.refactor.widget.XToolBar;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityAudioAlbumDetailBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView albumLottie;

  @NonNull
  public final LinearLayoutCompat bottomActionBar;

  @NonNull
  public final LinearLayoutCompat btnPostNews;

  @NonNull
  public final ConstraintLayout clDoTask;

  /**
   * Unlike the other fields, this is the layout's root view: the subclass fills it from
   * bindings[0], the slot that mapping reserves for the root.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final ConstraintLayout csCover;

  @NonNull
  public final ConstraintLayout csPlay;

  @NonNull
  public final ConstraintLayout csPlayInfo;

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
  public final ConstraintLayout llPostNews;

  @NonNull
  public final ConstraintLayout llShare;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final XRecyclerView rvAlbum;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final View shadowDoTask;

  @NonNull
  public final AppCompatTextView tvCurrentPlayTime;

  @NonNull
  public final AppCompatTextView tvDoTask;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvPostNews;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvTotalPlayTime;

  @NonNull
  public final View vBottomDivider;

  @NonNull
  public final View vPostNews;

  @NonNull
  public final XToolBar xToolBar;

  /**
   * Parameters follow the alphabetical field order, not the slot order used when mapping, so the
   * subclass casts slots out of sequence; for example, bottomActionBar gets bindings[20] and
   * btnPostNews gets bindings[26].
   */
  protected ActivityAudioAlbumDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView albumLottie, LinearLayoutCompat bottomActionBar,
      LinearLayoutCompat btnPostNews, ConstraintLayout clDoTask, LinearLayoutCompat container,
      ConstraintLayout csCover, ConstraintLayout csPlay, ConstraintLayout csPlayInfo,
      ShapeableImageView imgCover, AppCompatImageView imgExchangePlayMode,
      AppCompatImageView imgExchangeSpeed, AppCompatImageView imgNext, AppCompatImageView imgPlay,
      AppCompatImageView imgPreview, AppCompatImageView imgRecord, ConstraintLayout llPostNews,
      ConstraintLayout llShare, NestedScrollView nestedScrollView, XRecyclerView rvAlbum,
      SeekBar seekBar, View shadowDoTask, AppCompatTextView tvCurrentPlayTime,
      AppCompatTextView tvDoTask, AppCompatTextView tvDuration, AppCompatTextView tvPostNews,
      AppCompatTextView tvShare, AppCompatTextView tvTotalPlayTime, View vBottomDivider,
      View vPostNews, XToolBar xToolBar) {
    // The subclass passes zero here, since nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.albumLottie = albumLottie;
    this.bottomActionBar = bottomActionBar;
    this.btnPostNews = btnPostNews;
    this.clDoTask = clDoTask;
    this.container = container;
    this.csCover = csCover;
    this.csPlay = csPlay;
    this.csPlayInfo = csPlayInfo;
    this.imgCover = imgCover;
    this.imgExchangePlayMode = imgExchangePlayMode;
    this.imgExchangeSpeed = imgExchangeSpeed;
    this.imgNext = imgNext;
    this.imgPlay = imgPlay;
    this.imgPreview = imgPreview;
    this.imgRecord = imgRecord;
    this.llPostNews = llPostNews;
    this.llShare = llShare;
    this.nestedScrollView = nestedScrollView;
    this.rvAlbum = rvAlbum;
    this.seekBar = seekBar;
    this.shadowDoTask = shadowDoTask;
    this.tvCurrentPlayTime = tvCurrentPlayTime;
    this.tvDoTask = tvDoTask;
    this.tvDuration = tvDuration;
    this.tvPostNews = tvPostNews;
    this.tvShare = tvShare;
    this.tvTotalPlayTime = tvTotalPlayTime;
    this.vBottomDivider = vBottomDivider;
    this.vPostNews = vPostNews;
    this.xToolBar = xToolBar;
  }

  @NonNull
  public static ActivityAudioAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false inflates a detached tree; a parent with true adds the
    // tree to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload lets a caller supply its own component, which may be null; the fixed layout id
    // is what selects the concrete binding class.
    return ViewDataBinding.<ActivityAudioAlbumDetailBinding>inflateInternal(inflater, R.layout.activity_audio_album_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent, so the root view gets no parent layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<ActivityAudioAlbumDetailBinding>inflateInternal(inflater, R.layout.activity_audio_album_detail, null, false, component);
  }

  public static ActivityAudioAlbumDetailBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioAlbumDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed on activity_audio_album_detail, so view must be the root of that layout
    // for the cast to this type to hold.
    return (ActivityAudioAlbumDetailBinding)bind(component, view, R.layout.activity_audio_album_detail);
  }
}
