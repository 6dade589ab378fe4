/*
 * Gives typed access to the item_common_video_album layout under a ConstraintLayout root: a lock
 * ConstraintLayout, a ShapeableImageView cover, a LinearLayoutCompat time row and three text
 * views. inflate creates the tree detached, optionally adds it to a parent, and hands it to bind.
 * bind looks up the six children in declaration order and builds the holder only when each one is
 * found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCommonVideoAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csLock;

  /**
   * ShapeableImageView comes from the Material Components library; because the field has that
   * type, callers can use its shape API without casting.
   */
  @NonNull
  public final ShapeableImageView imgVideoCover;

  @NonNull
  public final LinearLayoutCompat llVideoTime;

  @NonNull
  public final AppCompatTextView tvVideoAlbumTime;

  @NonNull
  public final AppCompatTextView tvVideoAlbumTitle;

  @NonNull
  public final AppCompatTextView tvVideoSortName;

  private ItemCommonVideoAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csLock, @NonNull ShapeableImageView imgVideoCover,
      @NonNull LinearLayoutCompat llVideoTime, @NonNull AppCompatTextView tvVideoAlbumTime,
      @NonNull AppCompatTextView tvVideoAlbumTitle, @NonNull AppCompatTextView tvVideoSortName) {
    this.rootView = rootView;
    this.csLock = csLock;
    this.imgVideoCover = imgVideoCover;
    this.llVideoTime = llVideoTime;
    this.tvVideoAlbumTime = tvVideoAlbumTime;
    this.tvVideoAlbumTitle = tvVideoAlbumTitle;
    this.tvVideoSortName = tvVideoSortName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonVideoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, leaving the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonVideoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root; with true it would return
    // parent, and bind would search the parent instead.
    View root = inflater.inflate(R.layout.item_common_video_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonVideoAlbumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // csLock is checked first, so a layout missing it fails before the cover image is looked up
      // at all.
      id = R.id.cs_lock;
      ConstraintLayout csLock = ViewBindings.findChildViewById(rootView, id);
      if (csLock == null) {
        break missingId;
      }

      id = R.id.img_video_cover;
      ShapeableImageView imgVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoCover == null) {
        break missingId;
      }

      id = R.id.ll_video_time;
      LinearLayoutCompat llVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (llVideoTime == null) {
        break missingId;
      }

      id = R.id.tv_video_album_time;
      AppCompatTextView tvVideoAlbumTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAlbumTime == null) {
        break missingId;
      }

      id = R.id.tv_video_album_title;
      AppCompatTextView tvVideoAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAlbumTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_sort_name;
      AppCompatTextView tvVideoSortName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSortName == null) {
        break missingId;
      }

      // The root is cast only here, after all six children are found, so a missing child is
      // reported before a wrong root type.
      return new ItemCommonVideoAlbumBinding((ConstraintLayout) rootView, csLock, imgVideoCover,
          llVideoTime, tvVideoAlbumTime, tvVideoAlbumTitle, tvVideoSortName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // concat builds the message; for example, a missing tv_video_sort_name gives one ending in
    // id/tv_video_sort_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
