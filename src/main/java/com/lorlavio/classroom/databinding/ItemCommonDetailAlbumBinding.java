/*
 * Binds the item_common_detail_album layout. It has the same Lottie view, lock image and three
 * text views as the common album item, plus a LinearLayoutCompat that holds the time display.
 * inflate produces the view tree and passes it to bind. bind resolves six children in a fixed
 * order and returns the holder only when all exist; otherwise it throws with the first missing
 * id's resource name. The root must be a ConstraintLayout.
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

public final class ItemCommonDetailAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView imgFlg;

  @NonNull
  public final AppCompatImageView imgLock;

  /**
   * Typed as LinearLayoutCompat; if the layout declares a different view type under
   * ll_resource_time, bind fails with ClassCastException at the assignment of the looked-up view.
   */
  @NonNull
  public final LinearLayoutCompat llResourceTime;

  @NonNull
  public final AppCompatTextView tvAlbumTime;

  @NonNull
  public final AppCompatTextView tvAlbumTitle;

  @NonNull
  public final AppCompatTextView tvSortName;

  private ItemCommonDetailAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView imgFlg, @NonNull AppCompatImageView imgLock,
      @NonNull LinearLayoutCompat llResourceTime, @NonNull AppCompatTextView tvAlbumTime,
      @NonNull AppCompatTextView tvAlbumTitle, @NonNull AppCompatTextView tvSortName) {
    this.rootView = rootView;
    this.imgFlg = imgFlg;
    this.imgLock = imgLock;
    this.llResourceTime = llResourceTime;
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
  public static ItemCommonDetailAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonDetailAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_detail_album, parent, false);
    // A true attachToParent with a null parent throws here, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonDetailAlbumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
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

      // Checked third, after the two images and before the texts; if it and later views are
      // absent, only ll_resource_time is named.
      id = R.id.ll_resource_time;
      LinearLayoutCompat llResourceTime = ViewBindings.findChildViewById(rootView, id);
      if (llResourceTime == null) {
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

      // The six non-null views are passed in the order the constructor declares them.
      return new ItemCommonDetailAlbumBinding((ConstraintLayout) rootView, imgFlg, imgLock,
          llResourceTime, tvAlbumTime, tvAlbumTitle, tvSortName);
    }
    // id holds the last id assigned, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
