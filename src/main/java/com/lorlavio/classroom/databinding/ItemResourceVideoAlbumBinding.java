/*
 * Holds typed references to six child views of the item_resource_video_album layout, among them a
 * nested ConstraintLayout (csLock) and a ShapeableImageView cover. inflate loads the layout and
 * hands its root to bind, which resolves each view by id and builds the binding only when all six
 * are present. The first absent id stops the lookup and is named in a NullPointerException. The
 * root must itself be a ConstraintLayout.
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

public final class ItemResourceVideoAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested under the root; it is a separate view from rootView and is found by
   * its own id.
   */
  @NonNull
  public final ConstraintLayout csLock;

  @NonNull
  public final ShapeableImageView imgVideoCover;

  @NonNull
  public final LinearLayoutCompat llTime;

  @NonNull
  public final AppCompatTextView tvVideoAlbumTime;

  @NonNull
  public final AppCompatTextView tvVideoAlbumTitle;

  @NonNull
  public final AppCompatTextView tvVideoSortName;

  /**
   * Private, so bind, after checking each view, is the only way to get an instance; the argument
   * order must match the call in bind.
   */
  private ItemResourceVideoAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csLock, @NonNull ShapeableImageView imgVideoCover,
      @NonNull LinearLayoutCompat llTime, @NonNull AppCompatTextView tvVideoAlbumTime,
      @NonNull AppCompatTextView tvVideoAlbumTitle, @NonNull AppCompatTextView tvVideoSortName) {
    this.rootView = rootView;
    this.csLock = csLock;
    this.imgVideoCover = imgVideoCover;
    this.llTime = llTime;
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
  public static ItemResourceVideoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResourceVideoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, and forcing attach
    // off keeps root as the inflated item, so inflate does not return the parent.
    View root = inflater.inflate(R.layout.item_resource_video_album, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResourceVideoAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks run from cs_lock to tv_video_sort_name; if cs_lock and ll_time are both absent,
      // the message names cs_lock.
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

      // R.id.ll_time is the same id constant that ItemResourceAlbumBinding looks up; the search
      // covers only this root's descendants, so another layout's view with that id is not found
      // here.
      id = R.id.ll_time;
      LinearLayoutCompat llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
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

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemResourceVideoAlbumBinding((ConstraintLayout) rootView, csLock, imgVideoCover,
          llTime, tvVideoAlbumTime, tvVideoAlbumTitle, tvVideoSortName);
    }
    // id still holds the missing view's id; getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
