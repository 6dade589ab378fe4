/*
 * Wraps the item_comment_pic layout, a LinearLayoutCompat root holding one image view. inflate
 * inflates the layout and delegates to bind, which checks for that single child and throws if it
 * is absent.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class ItemCommentPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgPic;

  private ItemCommentPicBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgPic) {
    this.rootView = rootView;
    this.imgPic = imgPic;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached item with no parent layout params, for callers that add it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated item root itself, because the inflater was told not to attach and
    // so did not return the parent.
    return bind(root);
  }

  @NonNull
  public static ItemCommentPicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // With only one lookup, any failure here always reports img_pic.
      id = R.id.img_pic;
      AppCompatImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast fails even after the lookup succeeds.
      return new ItemCommentPicBinding((LinearLayoutCompat) rootView, imgPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
