/*
 * Binds the item_album layout, a ConstraintLayout root holding a Lottie animation view and three
 * text views, into final typed fields. Both inflate overloads inflate item_album and finish in
 * bind, which a caller with an already inflated view can also use directly. bind resolves the four
 * ids in order and throws on the first that is missing, so a returned object has all four views.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlavio.classroom.R;

public final class ItemAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView imgFlg;

  @NonNull
  public final AppCompatTextView tvAlbumTime;

  @NonNull
  public final AppCompatTextView tvAlbumTitle;

  @NonNull
  public final AppCompatTextView tvSortName;

  private ItemAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView imgFlg, @NonNull AppCompatTextView tvAlbumTime,
      @NonNull AppCompatTextView tvAlbumTitle, @NonNull AppCompatTextView tvSortName) {
    this.rootView = rootView;
    this.imgFlg = imgFlg;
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
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's parent-dependent layout attributes are ignored and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root is returned and parent only supplies LayoutParams.
    // The addView below throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order is img_flg, tv_album_time, tv_album_title, tv_sort_name. For example, if the first
    // two resolve and tv_album_title does not, id holds tv_album_title and that name appears in
    // the message.
    missingId: {
      id = R.id.img_flg;
      LottieAnimationView imgFlg = ViewBindings.findChildViewById(rootView, id);
      if (imgFlg == null) {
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

      // The cast runs only after all four lookups succeed, and throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemAlbumBinding((ConstraintLayout) rootView, imgFlg, tvAlbumTime, tvAlbumTitle,
          tvSortName);
    }
    // getResourceName yields the full package:type/entry name of whichever id was tried last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
