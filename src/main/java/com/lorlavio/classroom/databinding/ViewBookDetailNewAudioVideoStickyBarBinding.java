/*
 * Wraps the view_book_detail_new_audio_video_sticky_bar layout and gives typed, non-null access to
 * six of its views. Each overload without a component argument passes DataBindingUtil's default
 * component to its deprecated twin, and that twin does the actual inflate or bind. The class is
 * abstract, so every inflate and bind path returns a subclass instance that hands the found views
 * to the protected constructor.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public abstract class ViewBookDetailNewAudioVideoStickyBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llCounter;

  @NonNull
  public final LinearLayout llPlayButton;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPlayAll;

  /**
   * Java requires super to run first, so the views are stored only after ViewDataBinding has set
   * up the root; _localFieldCount is the number of observable fields the base class will watch.
   */
  protected ViewBookDetailNewAudioVideoStickyBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrow, ImageView ivPlay, LinearLayout llCounter,
      LinearLayout llPlayButton, TextView tvCount, TextView tvPlayAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivPlay = ivPlay;
    this.llCounter = llCounter;
    this.llPlayButton = llPlayButton;
    this.tvCount = tvCount;
    this.tvPlayAll = tvPlayAll;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters. The default component may be null when none has been set.
   */
  @NonNull
  public static ViewBookDetailNewAudioVideoStickyBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_book_detail_new_audio_video_sticky_bar, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewBookDetailNewAudioVideoStickyBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The explicit type argument fixes the generic result of inflateInternal to this binding, so
    // no cast is needed here, unlike in the bind path.
    return ViewDataBinding.<ViewBookDetailNewAudioVideoStickyBarBinding>inflateInternal(inflater, R.layout.view_book_detail_new_audio_video_sticky_bar, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the new root is attached nowhere and the caller must add it to a
   * container itself.
   */
  @NonNull
  public static ViewBookDetailNewAudioVideoStickyBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_book_detail_new_audio_video_sticky_bar, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewBookDetailNewAudioVideoStickyBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewBookDetailNewAudioVideoStickyBarBinding>inflateInternal(inflater, R.layout.view_book_detail_new_audio_video_sticky_bar, null, false, component);
  }

  public static ViewBookDetailNewAudioVideoStickyBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewBookDetailNewAudioVideoStickyBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding, hence the cast; the view must be the root of this
    // layout.
    return (ViewBookDetailNewAudioVideoStickyBarBinding)bind(component, view, R.layout.view_book_detail_new_audio_video_sticky_bar);
  }
}
