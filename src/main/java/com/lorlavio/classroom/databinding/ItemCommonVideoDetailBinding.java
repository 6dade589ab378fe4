/*
 * Wraps the item_common_video_detail layout so callers reach its shadowed root and six inner views
 * through typed fields instead of repeated lookups. The inflate overloads build the view tree and
 * pass it to bind, which finds every required child, stops at the first absent one, and hands the
 * results to the private constructor. The root ShadowLayout is exposed twice, through getRoot and
 * as the public container field, and every field is final once built.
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
import com.lihang.ShadowLayout;

public final class ItemCommonVideoDetailBinding implements ViewBinding {
  /**
   * Holds the same object as container; it is read only through getRoot.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ShadowLayout container;

  @NonNull
  public final ConstraintLayout csLock;

  @NonNull
  public final ConstraintLayout csRoot;

  @NonNull
  public final ShapeableImageView imgVideo;

  @NonNull
  public final LinearLayoutCompat llDuration;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvVideoName;

  private ItemCommonVideoDetailBinding(@NonNull ShadowLayout rootView,
      @NonNull ShadowLayout container, @NonNull ConstraintLayout csLock,
      @NonNull ConstraintLayout csRoot, @NonNull ShapeableImageView imgVideo,
      @NonNull LinearLayoutCompat llDuration, @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatTextView tvVideoName) {
    this.rootView = rootView;
    this.container = container;
    this.csLock = csLock;
    this.csRoot = csRoot;
    this.imgVideo = imgVideo;
    this.llDuration = llDuration;
    this.tvDuration = tvDuration;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params, and attaching is always left
    // false here and done by hand below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_common_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonVideoDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets each failed lookup jump straight to the throw below, with id still
    // holding the ID that was being sought.
    missingId: {
      // The root doubles as container, so a root that is not a ShadowLayout fails with a
      // ClassCastException before any child is checked.
      ShadowLayout container = (ShadowLayout) rootView;

      id = R.id.cs_lock;
      ConstraintLayout csLock = ViewBindings.findChildViewById(rootView, id);
      if (csLock == null) {
        break missingId;
      }

      id = R.id.cs_root;
      ConstraintLayout csRoot = ViewBindings.findChildViewById(rootView, id);
      if (csRoot == null) {
        break missingId;
      }

      id = R.id.img_video;
      ShapeableImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.ll_duration;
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

      return new ItemCommonVideoDetailBinding((ShadowLayout) rootView, container, csLock, csRoot,
          imgVideo, llDuration, tvDuration, tvVideoName);
    }
    // getResourceName turns the numeric ID into its package:type/name form. For example, if
    // cs_lock, cs_root and img_video are found but ll_duration is not, the message names
    // ll_duration and the last two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
