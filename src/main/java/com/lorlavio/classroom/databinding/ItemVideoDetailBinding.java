/*
 * Wraps one inflated item_video_detail layout, whose root is a ShadowLayout, and exposes that root
 * plus five required child views as final fields. inflate inflates the layout and forwards the
 * root to bind. bind casts the root, looks up each child in a fixed order and builds the object
 * only if every child exists; otherwise it throws, naming the first absent view.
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

public final class ItemVideoDetailBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Same object as rootView, since bind takes both from the root view, so the root is reachable
   * under this public name as well as through getRoot.
   */
  @NonNull
  public final ShadowLayout container;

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

  private ItemVideoDetailBinding(@NonNull ShadowLayout rootView,
      @NonNull ShadowLayout container, @NonNull ConstraintLayout csRoot,
      @NonNull ShapeableImageView imgVideo, @NonNull LinearLayoutCompat llDuration,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvVideoName) {
    this.rootView = rootView;
    this.container = container;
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
  public static ItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, the root is added afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ShadowLayout container = (ShadowLayout) rootView;

    // container has already been cast from the root before any lookup, so a root that is not a
    // ShadowLayout fails with ClassCastException rather than a missing-view message; id records
    // whichever lookup ran last so the throw below can name it.
    int id;
    missingId: {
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

      // rootView and container are passed as the same object, alongside the five views found below
      // the root.
      return new ItemVideoDetailBinding((ShadowLayout) rootView, container, csRoot, imgVideo,
          llDuration, tvDuration, tvVideoName);
    }
    // Reached only by a break; for example, if tv_duration is absent while cs_root, img_video and
    // ll_duration exist, id still holds tv_duration's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
