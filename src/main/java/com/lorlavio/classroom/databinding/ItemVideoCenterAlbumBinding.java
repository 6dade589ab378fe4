/*
 * Holds references into one inflated item_video_center_album layout: its root and six required
 * child views, with the same field set as the album item binding. inflate creates the view tree
 * and forwards its root to bind, and bind may also be called directly on an existing view. bind
 * finds each child under the root in a fixed order, returns a wrapper only when all six are
 * present, and otherwise throws naming the absent one.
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

public final class ItemVideoCenterAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csLock;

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

  /**
   * Private, so bind is the only way in, and it runs only after every lookup has returned a
   * non-null view.
   */
  private ItemVideoCenterAlbumBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemVideoCenterAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false mean the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCenterAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays unattached even when attaching is wanted, so the call returns the item root
    // rather than the parent; addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_center_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCenterAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so on a break the id still names the failing
      // view; with both img_video_cover and tv_video_sort_name missing, the break happens at
      // img_video_cover because it comes earlier.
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

      // rootView is cast to ConstraintLayout here, so a view of another type passed to bind ends
      // in ClassCastException.
      return new ItemVideoCenterAlbumBinding((ConstraintLayout) rootView, csLock, imgVideoCover,
          llVideoTime, tvVideoAlbumTime, tvVideoAlbumTitle, tvVideoSortName);
    }
    // getResourceName gives the readable name of the recorded id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
