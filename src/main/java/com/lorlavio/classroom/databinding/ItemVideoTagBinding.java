/*
 * Binds the item_video_tag layout, whose root is a FrameLayout, to typed references for an image,
 * a content row, a Lottie status animation and two text views. Both inflate overloads inflate the
 * layout and pass its root to bind, which is also the entry point for a view inflated elsewhere.
 * bind looks up each child by id and either returns an instance holding all five views or throws,
 * naming the first id it could not find.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlavio.classroom.R;

public final class ItemVideoTagBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as FrameLayout because bind casts the
   * root view to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivTag;

  @NonNull
  public final LinearLayoutCompat llTagContent;

  @NonNull
  public final LottieAnimationView lottieStatus;

  @NonNull
  public final AppCompatTextView tvTagName;

  @NonNull
  public final AppCompatTextView tvTimeline;

  private ItemVideoTagBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivTag,
      @NonNull LinearLayoutCompat llTagContent, @NonNull LottieAnimationView lottieStatus,
      @NonNull AppCompatTextView tvTagName, @NonNull AppCompatTextView tvTimeline) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.llTagContent = llTagContent;
    this.lottieStatus = lottieStatus;
    this.tvTagName = tvTagName;
    this.tvTimeline = tvTimeline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // the returned view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and attachment is done by hand below, so root is the layout's
    // own top view (which bind needs), while a non-null parent still supplies matching layout
    // params.
    View root = inflater.inflate(R.layout.item_video_tag, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoTagBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.ivTag;
      // Lookups search below rootView and run in field order; the first miss skips all later
      // lookups.
      AppCompatImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.llTagContent;
      LinearLayoutCompat llTagContent = ViewBindings.findChildViewById(rootView, id);
      if (llTagContent == null) {
        break missingId;
      }

      id = R.id.lottieStatus;
      LottieAnimationView lottieStatus = ViewBindings.findChildViewById(rootView, id);
      if (lottieStatus == null) {
        break missingId;
      }

      id = R.id.tvTagName;
      AppCompatTextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      id = R.id.tvTimeline;
      AppCompatTextView tvTimeline = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeline == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new ItemVideoTagBinding((FrameLayout) rootView, ivTag, llTagContent, lottieStatus,
          tvTagName, tvTimeline);
    }
    // Converts the failing id to its package:type/entry resource name for the message, so a
    // missing tvTimeline is reported by that name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
