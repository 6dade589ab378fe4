/*
 * Holds direct, typed references to the views of the activity_video_play layout. It also offers
 * static factories that either inflate that layout or attach a binding to a view tree already
 * inflated from it. The fields are final and are set once, in the constructor, from views that a
 * concrete subclass finds and passes in by position. Every inflate and bind overload ends in a
 * ViewDataBinding call keyed on R.layout.activity_video_play, and the overloads without a
 * component argument substitute the default component from DataBindingUtil. Callers then reach
 * views through the fields instead of findViewById.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.ui.popup.CastPanelView;
import com.lorlavio.classroom.refactor.widget.VideoAxisSeekBar;
import com.lorlavio.classroom.refactor.widget.XRecyclerView;

/**
 * The class is abstract and its constructor is protected, so code gets instances only through the
 * static factories below, which return a concrete subclass, or by writing such a subclass.
 */
public abstract class ActivityVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final CastPanelView castPanelView;

  @NonNull
  public final ConstraintLayout clBottomController;

  @NonNull
  public final ConstraintLayout clControllerArea;

  @NonNull
  public final ConstraintLayout clControllerRoot;

  /**
   * Despite the cl prefix, both clMaterials and clPractice are declared as AppCompatImageView, so
   * code that treats them as ConstraintLayout containers will not compile.
   */
  @NonNull
  public final AppCompatImageView clMaterials;

  @NonNull
  public final AppCompatImageView clPractice;

  @NonNull
  public final ConstraintLayout clProgressArea;

  @NonNull
  public final ConstraintLayout clTitleArea;

  @NonNull
  public final ConstraintLayout csList;

  @NonNull
  public final ConstraintLayout csVideoArea;

  @NonNull
  public final FrameLayout flVideoInteractiveOverlay;

  @NonNull
  public final AppCompatImageView imgControllerPlay;

  @NonNull
  public final AppCompatImageView imgPlayMode;

  @NonNull
  public final AppCompatImageView ivAd;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivListenMode;

  @NonNull
  public final AppCompatImageView ivMaterialsClose;

  @NonNull
  public final AppCompatImageView ivMaterialsList;

  @NonNull
  public final AppCompatImageView ivPracticeClose;

  @NonNull
  public final AppCompatImageView ivPracticeList;

  @NonNull
  public final LinearLayoutCompat llAd;

  @NonNull
  public final LinearLayoutCompat llCastList;

  @NonNull
  public final LinearLayoutCompat llListenModeMask;

  @NonNull
  public final LinearLayoutCompat llMainContent;

  @NonNull
  public final LinearLayoutCompat llMaterialsList;

  @NonNull
  public final LinearLayoutCompat llPracticeList;

  @NonNull
  public final LinearLayoutCompat llRightAction;

  @NonNull
  public final LinearLayoutCompat llTopRightButton;

  @NonNull
  public final LinearLayoutCompat llVideoList;

  @NonNull
  public final LinearLayoutCompat llVipCast;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final PlayerView playerView;

  /**
   * This field is filled from slot 0 of the view array, the slot that holds the layout's root
   * view, so it is the same view that getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat rootContainer;

  @NonNull
  public final XRecyclerView rvMaterials;

  @NonNull
  public final XRecyclerView rvPractice;

  /**
   * This is the only list here typed as a plain RecyclerView, while rvMaterials, rvPractice and
   * rvVideoList use XRecyclerView, so code shared across all four lists can rely only on the
   * RecyclerView API.
   */
  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final XRecyclerView rvVideoList;

  @NonNull
  public final AppCompatTextView tvAdTitle;

  @NonNull
  public final AppCompatTextView tvCast;

  @NonNull
  public final AppCompatTextView tvCurrentPlayVideoTime;

  @NonNull
  public final AppCompatTextView tvLoading;

  @NonNull
  public final AppCompatTextView tvMaterialsCount;

  @NonNull
  public final AppCompatTextView tvPracticeCount;

  @NonNull
  public final AppCompatTextView tvRate;

  @NonNull
  public final AppCompatTextView tvSelectEpisode;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalPlayVideoTime;

  @NonNull
  public final AppCompatTextView tvVideoCount;

  @NonNull
  public final View vTopBg;

  @NonNull
  public final View vTopDivider;

  @NonNull
  public final VideoAxisSeekBar videoSeekBar;

  @NonNull
  public final WebView wvVideoInteractive;

  /**
   * These five containers sit after the alphabetical run of fields and take the last five
   * constructor parameters in the same order. When adding a view, keep the field order, the
   * parameter order and the argument order in the subclass in step.
   */
  @NonNull
  public final LinearLayoutCompat llControllerBar;

  @NonNull
  public final LinearLayoutCompat llVideoTop;

  @NonNull
  public final LinearLayoutCompat llTopRightActions;

  @NonNull
  public final LinearLayoutCompat llListenModeActions;

  @NonNull
  public final LinearLayoutCompat llListenModeTop;

  /**
   * Arguments are matched to fields purely by position, and many neighbouring parameters share a
   * type, so passing two LinearLayoutCompat or AppCompatTextView views in swapped order compiles
   * but binds the wrong views. _localFieldCount is the number of observable fields the binding
   * tracks, and the implementation passes 0.
   */
  protected ActivityVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CastPanelView castPanelView, ConstraintLayout clBottomController,
      ConstraintLayout clControllerArea, ConstraintLayout clControllerRoot,
      AppCompatImageView clMaterials, AppCompatImageView clPractice,
      ConstraintLayout clProgressArea, ConstraintLayout clTitleArea, ConstraintLayout csList,
      ConstraintLayout csVideoArea, FrameLayout flVideoInteractiveOverlay,
      AppCompatImageView imgControllerPlay, AppCompatImageView imgPlayMode, AppCompatImageView ivAd,
      AppCompatImageView ivBack, AppCompatImageView ivListenMode,
      AppCompatImageView ivMaterialsClose, AppCompatImageView ivMaterialsList,
      AppCompatImageView ivPracticeClose, AppCompatImageView ivPracticeList, LinearLayoutCompat llAd,
      LinearLayoutCompat llCastList, LinearLayoutCompat llListenModeMask,
      LinearLayoutCompat llMainContent, LinearLayoutCompat llMaterialsList,
      LinearLayoutCompat llPracticeList, LinearLayoutCompat llRightAction,
      LinearLayoutCompat llTopRightButton, LinearLayoutCompat llVideoList,
      LinearLayoutCompat llVipCast, LottieAnimationView lottieLoading, PlayerView playerView,
      LinearLayoutCompat rootContainer, XRecyclerView rvMaterials, XRecyclerView rvPractice,
      RecyclerView rvTags, XRecyclerView rvVideoList, AppCompatTextView tvAdTitle,
      AppCompatTextView tvCast, AppCompatTextView tvCurrentPlayVideoTime,
      AppCompatTextView tvLoading, AppCompatTextView tvMaterialsCount,
      AppCompatTextView tvPracticeCount, AppCompatTextView tvRate, AppCompatTextView tvSelectEpisode,
      AppCompatTextView tvTitle, AppCompatTextView tvTotalPlayVideoTime,
      AppCompatTextView tvVideoCount, View vTopBg, View vTopDivider,
      VideoAxisSeekBar videoSeekBar, WebView wvVideoInteractive,
      LinearLayoutCompat llControllerBar, LinearLayoutCompat llVideoTop,
      LinearLayoutCompat llTopRightActions, LinearLayoutCompat llListenModeActions,
      LinearLayoutCompat llListenModeTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.castPanelView = castPanelView;
    this.clBottomController = clBottomController;
    this.clControllerArea = clControllerArea;
    this.clControllerRoot = clControllerRoot;
    this.clMaterials = clMaterials;
    this.clPractice = clPractice;
    this.clProgressArea = clProgressArea;
    this.clTitleArea = clTitleArea;
    this.csList = csList;
    this.csVideoArea = csVideoArea;
    this.flVideoInteractiveOverlay = flVideoInteractiveOverlay;
    this.imgControllerPlay = imgControllerPlay;
    this.imgPlayMode = imgPlayMode;
    this.ivAd = ivAd;
    this.ivBack = ivBack;
    this.ivListenMode = ivListenMode;
    this.ivMaterialsClose = ivMaterialsClose;
    this.ivMaterialsList = ivMaterialsList;
    this.ivPracticeClose = ivPracticeClose;
    this.ivPracticeList = ivPracticeList;
    this.llAd = llAd;
    this.llCastList = llCastList;
    this.llListenModeMask = llListenModeMask;
    this.llMainContent = llMainContent;
    this.llMaterialsList = llMaterialsList;
    this.llPracticeList = llPracticeList;
    this.llRightAction = llRightAction;
    this.llTopRightButton = llTopRightButton;
    this.llVideoList = llVideoList;
    this.llVipCast = llVipCast;
    this.lottieLoading = lottieLoading;
    this.playerView = playerView;
    this.rootContainer = rootContainer;
    this.rvMaterials = rvMaterials;
    this.rvPractice = rvPractice;
    this.rvTags = rvTags;
    this.rvVideoList = rvVideoList;
    this.tvAdTitle = tvAdTitle;
    this.tvCast = tvCast;
    this.tvCurrentPlayVideoTime = tvCurrentPlayVideoTime;
    this.tvLoading = tvLoading;
    this.tvMaterialsCount = tvMaterialsCount;
    this.tvPracticeCount = tvPracticeCount;
    this.tvRate = tvRate;
    this.tvSelectEpisode = tvSelectEpisode;
    this.tvTitle = tvTitle;
    this.tvTotalPlayVideoTime = tvTotalPlayVideoTime;
    this.tvVideoCount = tvVideoCount;
    this.vTopBg = vTopBg;
    this.vTopDivider = vTopDivider;
    this.videoSeekBar = videoSeekBar;
    this.wvVideoInteractive = wvVideoInteractive;
    this.llControllerBar = llControllerBar;
    this.llVideoTop = llVideoTop;
    this.llTopRightActions = llTopRightActions;
    this.llListenModeActions = llListenModeActions;
    this.llListenModeTop = llListenModeTop;
  }

  /**
   * Inflates a detached tree. No parent is supplied, so the root tag's layout_ attributes are not
   * turned into LayoutParams, which fits setContentView use but not adding the view to a parent
   * that reads those attributes.
   */
  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated variant takes the binding component explicitly, typed as Object, so any
   * component instance is accepted without a cast.
   */
  @Deprecated
  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag make this the same as the four-argument inflate called
    // with root null and attachToRoot false.
    return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, null, false, component);
  }

  /**
   * If attachToRoot is false, root only supplies LayoutParams for the inflated root. If it is
   * true, the tree is also added to root, and the binding still wraps the layout's own root view
   * rather than the parent.
   */
  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, root, attachToRoot, component);
  }

  /**
   * Use this on a view already inflated from activity_video_play without this class. The layout id
   * passed on tells the library which binding type to build.
   */
  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding built for this layout id, so the view
    // given must come from activity_video_play and not from some other layout.
    return (ActivityVideoPlayBinding)bind(component, view, R.layout.activity_video_play);
  }
}
