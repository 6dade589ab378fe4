/*
 * Binds the open_mixe_mode_pop layout, a LinearLayoutCompat root holding three ShadowLayout
 * containers and three text views. inflate builds the tree and hands it to bind, which finds the
 * six children by ID in a fixed order and passes them to the private constructor. The first ID not
 * found ends the search with an exception naming it, so no partly filled binding is ever returned.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lihang.ShadowLayout;

public final class OpenMixeModePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShadowLayout slCancel;

  @NonNull
  public final ShadowLayout slPickImages;

  @NonNull
  public final ShadowLayout slTakePhoto;

  @NonNull
  public final TextView tvCancelButton;

  /**
   * Looked up within this root only, so it is separate from any view with the same ID in another
   * layout, such as logout_pop.
   */
  @NonNull
  public final TextView tvLeftButton;

  @NonNull
  public final TextView tvTakePhoto;

  private OpenMixeModePopBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShadowLayout slCancel, @NonNull ShadowLayout slPickImages,
      @NonNull ShadowLayout slTakePhoto, @NonNull TextView tvCancelButton,
      @NonNull TextView tvLeftButton, @NonNull TextView tvTakePhoto) {
    this.rootView = rootView;
    this.slCancel = slCancel;
    this.slPickImages = slPickImages;
    this.slTakePhoto = slTakePhoto;
    this.tvCancelButton = tvCancelButton;
    this.tvLeftButton = tvLeftButton;
    this.tvTakePhoto = tvTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenMixeModePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenMixeModePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false; the inflater never attaches, and addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.open_mixe_mode_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenMixeModePopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups set id before searching and break here on the first null. For example, a missing
    // sl_take_photo stops the search before tv_cancel_button and reports sl_take_photo.
    missingId: {
      id = R.id.sl_cancel;
      ShadowLayout slCancel = ViewBindings.findChildViewById(rootView, id);
      if (slCancel == null) {
        break missingId;
      }

      id = R.id.sl_pick_images;
      ShadowLayout slPickImages = ViewBindings.findChildViewById(rootView, id);
      if (slPickImages == null) {
        break missingId;
      }

      id = R.id.sl_take_photo;
      ShadowLayout slTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (slTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_cancel_button;
      TextView tvCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelButton == null) {
        break missingId;
      }

      id = R.id.tv_left_button;
      TextView tvLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftButton == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root of another type throws
      // ClassCastException here.
      return new OpenMixeModePopBinding((LinearLayoutCompat) rootView, slCancel, slPickImages,
          slTakePhoto, tvCancelButton, tvLeftButton, tvTakePhoto);
    }
    // Converts the numeric ID left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
