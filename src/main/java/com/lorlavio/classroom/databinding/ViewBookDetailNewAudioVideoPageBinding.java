/*
 * Declares the typed data-binding holder for view_book_detail_new_audio_video_page: ten view
 * fields, one of them the nested sticky bar binding from an included layout. It is abstract; the
 * inflate and bind factories go through ViewDataBinding, which picks the concrete binding for the
 * layout id, and the overloads without a component pass DataBindingUtil's default component.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavio.classroom.R;

public abstract class ViewBookDetailNewAudioVideoPageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRangePopup;

  @NonNull
  public final FrameLayout flRangeOverlay;

  @NonNull
  public final ImageView ivBgImage;

  @NonNull
  public final RecyclerView rvAudioVideo;

  @NonNull
  public final RecyclerView rvRange;

  /**
   * A binding for the included sticky bar layout rather than a plain view, so that layout's own
   * views are reached through it.
   */
  @NonNull
  public final ViewBookDetailNewAudioVideoStickyBarBinding stickyBar;

  @NonNull
  public final TextView tvLastStudy;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vRangeOverlayBg;

  @NonNull
  public final View vTopInset;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields to track; the views arrive
   * already resolved and are only stored here.
   */
  protected ViewBookDetailNewAudioVideoPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRangePopup, FrameLayout flRangeOverlay,
      ImageView ivBgImage, RecyclerView rvAudioVideo, RecyclerView rvRange,
      ViewBookDetailNewAudioVideoStickyBarBinding stickyBar, TextView tvLastStudy, View vBg,
      View vRangeOverlayBg, View vTopInset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRangePopup = clRangePopup;
    this.flRangeOverlay = flRangeOverlay;
    this.ivBgImage = ivBgImage;
    this.rvAudioVideo = rvAudioVideo;
    this.rvRange = rvRange;
    this.stickyBar = stickyBar;
    this.tvLastStudy = tvLastStudy;
    this.vBg = vBg;
    this.vRangeOverlayBg = vRangeOverlayBg;
    this.vTopInset = vTopInset;
  }

  @NonNull
  public static ViewBookDetailNewAudioVideoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this and the four-argument overload behave the same
    // when no component is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBookDetailNewAudioVideoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns its binding; root and attachToRoot act
    // as they do for LayoutInflater.
    return ViewDataBinding.<ViewBookDetailNewAudioVideoPageBinding>inflateInternal(inflater, R.layout.view_book_detail_new_audio_video_page, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBookDetailNewAudioVideoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBookDetailNewAudioVideoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the inflated root gets no layout params from a container.
    return ViewDataBinding.<ViewBookDetailNewAudioVideoPageBinding>inflateInternal(inflater, R.layout.view_book_detail_new_audio_video_page, null, false, component);
  }

  @NonNull
  public static ViewBookDetailNewAudioVideoPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBookDetailNewAudioVideoPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass bind resolves the binding for this layout id from view; the cast relies on
    // that binding being this type.
    return (ViewBookDetailNewAudioVideoPageBinding)bind(component, view, R.layout.view_book_detail_new_audio_video_page);
  }
}
