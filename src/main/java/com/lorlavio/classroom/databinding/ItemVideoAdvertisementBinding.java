/*
 * Wraps item_video_advertisement, a ConstraintLayout holding one RoundedImageView. inflate creates
 * the view detached and adds it to the parent when asked. It then passes the view to bind, which
 * looks up img_ad and either builds the holder or throws an exception with that ID's name.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemVideoAdvertisementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imgAd;

  private ItemVideoAdvertisementBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imgAd) {
    this.rootView = rootView;
    this.imgAd = imgAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root itself; attaching is left to the addView step below.
    View root = inflater.inflate(R.layout.item_video_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoAdvertisementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.img_ad;
      // Only the root's descendants are searched, so img_ad must sit below the root for the lookup
      // to succeed.
      RoundedImageView imgAd = ViewBindings.findChildViewById(rootView, id);
      if (imgAd == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ItemVideoAdvertisementBinding((ConstraintLayout) rootView, imgAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
