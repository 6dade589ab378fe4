/*
 * Wraps one inflated item_video_album layout and exposes its six required child views as final
 * fields, so callers reach them without repeated lookups. Callers get an instance from inflate,
 * which inflates the layout and hands the root to bind, or from bind directly on a view they
 * already hold. bind looks up each child in a fixed order and builds the object only when all of
 * them exist; otherwise it throws, so an instance never holds a null view.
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

public final class ItemVideoAlbumBinding implements ViewBinding {
  /**
   * The layout's top view, cast from the view bind received; getRoot returns this same object.
   */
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

  private ItemVideoAlbumBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemVideoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below keeps inflation and attachment as two steps, while
    // parent still supplies layout params; when attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_video_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the first missing view's
      // id; with several views missing, cs_lock is reported first because it is looked up first.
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemVideoAlbumBinding((ConstraintLayout) rootView, csLock, imgVideoCover,
          llVideoTime, tvVideoAlbumTime, tvVideoAlbumTitle, tvVideoSortName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name,
    // so a layout lacking only the title view gives a message naming tv_video_album_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
