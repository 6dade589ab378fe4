/*
 * Wraps item_synchronous_video_detail, a ConstraintLayout whose root doubles as the container
 * field, and exposes eight further named children. Both inflate paths end in bind, which resolves
 * the children in a fixed order. The first lookup that returns null breaks out of the block with
 * id still holding that child's resource ID. That ID is then turned into a readable name for the
 * exception.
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

import com.lorlavio.classroom.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSynchronousVideoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout csLock;

  @NonNull
  public final ConstraintLayout csRoot;

  @NonNull
  public final AppCompatImageView imgTime;

  @NonNull
  public final ShapeableImageView imgVideo;

  @NonNull
  public final AppCompatImageView imgVideoFlag;

  @NonNull
  public final LinearLayoutCompat llDuration;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvVideoName;

  private ItemSynchronousVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout csLock,
      @NonNull ConstraintLayout csRoot, @NonNull AppCompatImageView imgTime,
      @NonNull ShapeableImageView imgVideo, @NonNull AppCompatImageView imgVideoFlag,
      @NonNull LinearLayoutCompat llDuration, @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatTextView tvVideoName) {
    this.rootView = rootView;
    this.container = container;
    this.csLock = csLock;
    this.csRoot = csRoot;
    this.imgTime = imgTime;
    this.imgVideo = imgVideo;
    this.imgVideoFlag = imgVideoFlag;
    this.llDuration = llDuration;
    this.tvDuration = tvDuration;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSynchronousVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSynchronousVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated ConstraintLayout itself; addView below attaches it only when
    // asked. bind therefore always sees the layout's root.
    View root = inflater.inflate(R.layout.item_synchronous_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSynchronousVideoDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets each failed lookup leave with a single break. Success returns from
    // inside the block, so the throw after it is reached only on failure.
    missingId: {
      // container needs no lookup: it is the root cast to ConstraintLayout, so container and
      // getRoot() are the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.cs_lock;
      // findChildViewById searches the root's descendants, not the root itself, so an ID placed on
      // the root would not be found here.
      ConstraintLayout csLock = ViewBindings.findChildViewById(rootView, id);
      if (csLock == null) {
        break missingId;
      }

      id = R.id.cs_root;
      ConstraintLayout csRoot = ViewBindings.findChildViewById(rootView, id);
      if (csRoot == null) {
        break missingId;
      }

      id = R.id.img_time;
      AppCompatImageView imgTime = ViewBindings.findChildViewById(rootView, id);
      if (imgTime == null) {
        break missingId;
      }

      id = R.id.img_video;
      ShapeableImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.img_video_flag;
      AppCompatImageView imgVideoFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoFlag == null) {
        break missingId;
      }

      id = R.id.ll_duration;
      // For example, if the layout lacked ll_duration, id equals R.id.ll_duration at the break.
      // tv_duration and tv_video_name are never looked up, and the message names ll_duration.
      LinearLayoutCompat llDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      AppCompatTextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      // Every argument is non-null here, matching the @NonNull fields. The order must match the
      // private constructor's parameters.
      return new ItemSynchronousVideoDetailBinding((ConstraintLayout) rootView, container, csLock,
          csRoot, imgTime, imgVideo, imgVideoFlag, llDuration, tvDuration, tvVideoName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
