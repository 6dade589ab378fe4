/*
 * Wraps item_curse_detail_list, exposing its ConstraintLayout root plus a lock overlay, a cover
 * image, a duration row and three text views. inflate creates the view tree and calls bind. bind
 * resolves the six children in a fixed order and either constructs the binding or throws a
 * NullPointerException naming the first ID it could not find. Every field is final, so the views
 * are looked up once per binding.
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

public final class ItemCurseDetailListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csLock;

  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final LinearLayoutCompat llDuration;

  @NonNull
  public final AppCompatTextView tvCurseName;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final AppCompatTextView tvTime;

  private ItemCurseDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csLock, @NonNull ShapeableImageView imgCover,
      @NonNull LinearLayoutCompat llDuration, @NonNull AppCompatTextView tvCurseName,
      @NonNull AppCompatTextView tvNum, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.csLock = csLock;
    this.imgCover = imgCover;
    this.llDuration = llDuration;
    this.tvCurseName = tvCurseName;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurseDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the root gets no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurseDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is done by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_curse_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurseDetailListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each id assignment comes before its lookup so that, on a break, id names the child that was
    // just missing.
    missingId: {
      id = R.id.cs_lock;
      ConstraintLayout csLock = ViewBindings.findChildViewById(rootView, id);
      if (csLock == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ShapeableImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.ll_duration;
      LinearLayoutCompat llDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDuration == null) {
        break missingId;
      }

      id = R.id.tv_curse_name;
      AppCompatTextView tvCurseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurseName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only once all six lookups returned non-null; the root cast can still throw if the
      // layout's root is not a ConstraintLayout.
      return new ItemCurseDetailListBinding((ConstraintLayout) rootView, csLock, imgCover,
          llDuration, tvCurseName, tvNum, tvTime);
    }
    // For example, with cs_lock, img_cover and ll_duration found but tv_curse_name absent, the
    // block exits there, tv_num and tv_time are never looked up, and the message names
    // tv_curse_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
