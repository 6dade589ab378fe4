/*
 * Exposes the thirteen views of the video media item layout as final fields. They cover the cover
 * area, play, lock and duration images, a progress bar, several text views and a lock mask view.
 * Instances come from the inflate overloads, which inflate item_book_detail_new_video_media, or
 * from bind, which wraps a view already inflated from it. Overloads without a component forward to
 * those with one, supplying DataBindingUtil's default component. The concrete subclass shown
 * further down finds the views and passes them to the protected constructor.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

@SuppressWarnings("deprecation")
public abstract class ItemBookDetailNewVideoMediaBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDuration;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llDuration;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvLastStudy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final View vLockMask;

  /**
   * Each argument lands in the field of the same name. The subclass chooses which inflated view
   * fills each slot, so a swapped argument of the same type would compile but wire the wrong view.
   */
  protected ItemBookDetailNewVideoMediaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flCover, ImageView ivCover, ImageView ivDuration,
      ImageView ivLock, ImageView ivPlay, LinearLayout llDuration, ProgressBar progressBar,
      TextView tvDuration, TextView tvIndex, TextView tvLastStudy, TextView tvTitle, TextView tvVip,
      View vLockMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCover = flCover;
    this.ivCover = ivCover;
    this.ivDuration = ivDuration;
    this.ivLock = ivLock;
    this.ivPlay = ivPlay;
    this.llDuration = llDuration;
    this.progressBar = progressBar;
    this.tvDuration = tvDuration;
    this.tvIndex = tvIndex;
    this.tvLastStudy = tvLastStudy;
    this.tvTitle = tvTitle;
    this.tvVip = tvVip;
    this.vLockMask = vLockMask;
  }

  @NonNull
  public static ItemBookDetailNewVideoMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument call with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookDetailNewVideoMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_book_detail_new_video_media. Because attachToRoot may be false, root can serve
    // only as the source of layout parameters.
    return ViewDataBinding.<ItemBookDetailNewVideoMediaBinding>inflateInternal(inflater, R.layout.item_book_detail_new_video_media, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookDetailNewVideoMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookDetailNewVideoMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view tree with no parent, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ItemBookDetailNewVideoMediaBinding>inflateInternal(inflater, R.layout.item_book_detail_new_video_media, null, false, component);
  }

  public static ItemBookDetailNewVideoMediaBinding bind(@NonNull View view) {
    // Uses the default component for binding an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookDetailNewVideoMediaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from item_book_detail_new_video_media; the returned binding
    // is cast to this abstract type.
    return (ItemBookDetailNewVideoMediaBinding)bind(component, view, R.layout.item_book_detail_new_video_media);
  }
}
