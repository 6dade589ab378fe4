/*
 * Wraps the item_detail_audio layout in a typed holder with six required child views: the same
 * five as the album row plus a completion tag image. inflate creates the tree and hands it to
 * bind, which checks each ID in turn and either builds the holder or throws naming the missing
 * view. Nothing is rebound later; callers set content through the fields directly.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlavio.classroom.R;

/**
 * Same shape as the album binding but with imgCompleteTag first in lookup order, so a layout
 * missing both it and another view reports img_complete_tag.
 */
public final class ItemDetailAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgCompleteTag;

  @NonNull
  public final LottieAnimationView imgFlg;

  @NonNull
  public final LinearLayoutCompat llResourceTime;

  @NonNull
  public final AppCompatTextView tvAlbumTime;

  @NonNull
  public final AppCompatTextView tvAlbumTitle;

  @NonNull
  public final AppCompatTextView tvSortName;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ItemDetailAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgCompleteTag, @NonNull LottieAnimationView imgFlg,
      @NonNull LinearLayoutCompat llResourceTime, @NonNull AppCompatTextView tvAlbumTime,
      @NonNull AppCompatTextView tvAlbumTitle, @NonNull AppCompatTextView tvSortName) {
    this.rootView = rootView;
    this.imgCompleteTag = imgCompleteTag;
    this.imgFlg = imgFlg;
    this.llResourceTime = llResourceTime;
    this.tvAlbumTime = tvAlbumTime;
    this.tvAlbumTitle = tvAlbumTitle;
    this.tvSortName = tvSortName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for standalone inflation: no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because the root is added by
    // addView afterwards; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_detail_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailAudioBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before its check, so on break the variable names the failing view;
    // reaching the return means all six were found.
    missingId: {
      id = R.id.img_complete_tag;
      // findChildViewById returns null when no view under the root has this ID, and that null is
      // what triggers the break.
      AppCompatImageView imgCompleteTag = ViewBindings.findChildViewById(rootView, id);
      if (imgCompleteTag == null) {
        break missingId;
      }

      id = R.id.img_flg;
      LottieAnimationView imgFlg = ViewBindings.findChildViewById(rootView, id);
      if (imgFlg == null) {
        break missingId;
      }

      id = R.id.ll_resource_time;
      LinearLayoutCompat llResourceTime = ViewBindings.findChildViewById(rootView, id);
      if (llResourceTime == null) {
        break missingId;
      }

      id = R.id.tv_album_time;
      AppCompatTextView tvAlbumTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTime == null) {
        break missingId;
      }

      id = R.id.tv_album_title;
      AppCompatTextView tvAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTitle == null) {
        break missingId;
      }

      id = R.id.tv_sort_name;
      AppCompatTextView tvSortName = ViewBindings.findChildViewById(rootView, id);
      if (tvSortName == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if the layout's top
      // element is another type.
      return new ItemDetailAudioBinding((ConstraintLayout) rootView, imgCompleteTag, imgFlg,
          llResourceTime, tvAlbumTime, tvAlbumTitle, tvSortName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name; if only
    // tv_sort_name is absent, the message ends with the resource name of tv_sort_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
