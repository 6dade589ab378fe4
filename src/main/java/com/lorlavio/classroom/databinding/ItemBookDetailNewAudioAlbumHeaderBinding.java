/*
 * Declares the data-binding type for item_book_detail_new_audio_album_header, exposing its cover
 * and cover-background images, a projection image with a plain View mask, a title LinearLayout
 * with its TextView, and the FrameLayout behind the cover. Each inflate and bind overload passes
 * this layout's id to the ViewDataBinding helpers, supplying DataBindingUtil's default component
 * when none is given. The overloads without an explicit component are the non-deprecated entry
 * points, and each forwards to a deprecated one.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

/**
 * @see R.layout#item_book_detail_new_audio_album_header
 */
public abstract class ItemBookDetailNewAudioAlbumHeaderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flCoverBg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCoverBg;

  @NonNull
  public final ImageView ivProjection;

  @NonNull
  public final LinearLayout llTitleBg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vCoverProjectionMask;

  protected ItemBookDetailNewAudioAlbumHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull FrameLayout flCoverBg, @NonNull ImageView ivCover,
      @NonNull ImageView ivCoverBg, @NonNull ImageView ivProjection,
      @NonNull LinearLayout llTitleBg, @NonNull TextView tvTitle,
      @NonNull View vCoverProjectionMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCoverBg = flCoverBg;
    this.ivCover = ivCover;
    this.ivCoverBg = ivCoverBg;
    this.ivProjection = ivProjection;
    this.llTitleBg = llTitleBg;
    this.tvTitle = tvTitle;
    this.vCoverProjectionMask = vCoverProjectionMask;
  }

  @NonNull
  public static ItemBookDetailNewAudioAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload, which passes a null parent and false, so the header
    // is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBookDetailNewAudioAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookDetailNewAudioAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; root receives the inflated view
    // only when attachToRoot is true.
    return ViewDataBinding.<ItemBookDetailNewAudioAlbumHeaderBinding>inflateInternal(inflater, R.layout.item_book_detail_new_audio_album_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBookDetailNewAudioAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBookDetailNewAudioAlbumHeaderBinding>inflateInternal(inflater, R.layout.item_book_detail_new_audio_album_header, null, false, component);
  }

  public static ItemBookDetailNewAudioAlbumHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookDetailNewAudioAlbumHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows ViewDataBinding's generic result for this layout id to this binding type.
    return (ItemBookDetailNewAudioAlbumHeaderBinding)bind(component, view, R.layout.item_book_detail_new_audio_album_header);
  }
}
