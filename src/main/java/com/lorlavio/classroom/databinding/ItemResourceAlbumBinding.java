/*
 * Holds typed references to the six child views of the item_resource_album layout. inflate loads
 * the layout and hands its root to bind, which looks up each view by id and returns a binding only
 * when all are present. If one is missing, it throws a NullPointerException that names the first
 * absent id. The root must be a ConstraintLayout, and getRoot returns it.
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

public final class ItemResourceAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LottieAnimationView, so this view can play Lottie animations and not only show a fixed
   * image.
   */
  @NonNull
  public final LottieAnimationView imgFlg;

  @NonNull
  public final AppCompatImageView imgLock;

  @NonNull
  public final LinearLayoutCompat llTime;

  @NonNull
  public final AppCompatTextView tvAlbumTime;

  @NonNull
  public final AppCompatTextView tvAlbumTitle;

  @NonNull
  public final AppCompatTextView tvSortName;

  /**
   * Private, so only bind creates instances, and it does so after checking each view; the argument
   * order must match the call in bind.
   */
  private ItemResourceAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView imgFlg, @NonNull AppCompatImageView imgLock,
      @NonNull LinearLayoutCompat llTime, @NonNull AppCompatTextView tvAlbumTime,
      @NonNull AppCompatTextView tvAlbumTitle, @NonNull AppCompatTextView tvSortName) {
    this.rootView = rootView;
    this.imgFlg = imgFlg;
    this.imgLock = imgLock;
    this.llTime = llTime;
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
  public static ItemResourceAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResourceAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params, with attaching forced off so root
    // stays the inflated item; any attaching is done by addView below.
    View root = inflater.inflate(R.layout.item_resource_album, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResourceAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked from img_flg to tv_sort_name. When several are missing, the message names
    // the earliest one in this order, e.g. img_lock rather than tv_album_title.
    missingId: {
      id = R.id.img_flg;
      LottieAnimationView imgFlg = ViewBindings.findChildViewById(rootView, id);
      if (imgFlg == null) {
        break missingId;
      }

      id = R.id.img_lock;
      AppCompatImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayoutCompat llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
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

      // Reached only after all six lookups succeed; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemResourceAlbumBinding((ConstraintLayout) rootView, imgFlg, imgLock, llTime,
          tvAlbumTime, tvAlbumTitle, tvSortName);
    }
    // id holds the missing view's id from the last assignment before the break; getResourceName
    // makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
