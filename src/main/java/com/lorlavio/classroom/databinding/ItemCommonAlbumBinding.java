/*
 * Holds references to the item_common_album views under a ConstraintLayout root: a Lottie
 * animation view, a lock image and three text views for time, title and sort name. The constructor
 * is private, so instances are created only through inflate or bind. bind checks the five children
 * in declaration order before building the holder. Any absent child stops the sequence and
 * produces a NullPointerException carrying that child's resource name.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlavio.classroom.R;

public final class ItemCommonAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public final fields are assigned once in the constructor and stay non-null for the life of the
   * binding.
   */
  @NonNull
  public final LottieAnimationView imgFlg;

  @NonNull
  public final AppCompatImageView imgLock;

  @NonNull
  public final AppCompatTextView tvAlbumTime;

  @NonNull
  public final AppCompatTextView tvAlbumTitle;

  @NonNull
  public final AppCompatTextView tvSortName;

  private ItemCommonAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView imgFlg, @NonNull AppCompatImageView imgLock,
      @NonNull AppCompatTextView tvAlbumTime, @NonNull AppCompatTextView tvAlbumTitle,
      @NonNull AppCompatTextView tvSortName) {
    this.rootView = rootView;
    this.imgFlg = imgFlg;
    this.imgLock = imgLock;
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
  public static ItemCommonAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while attachment stays under
    // the addView call below.
    View root = inflater.inflate(R.layout.item_common_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonAlbumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Order matters only for reporting: if both img_flg and tv_sort_name are absent, the message
      // names img_flg.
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

      // All five lookups succeeded; the root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new ItemCommonAlbumBinding((ConstraintLayout) rootView, imgFlg, imgLock, tvAlbumTime,
          tvAlbumTitle, tvSortName);
    }
    // For example, a layout lacking tv_album_time gives a message ending in id/tv_album_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
