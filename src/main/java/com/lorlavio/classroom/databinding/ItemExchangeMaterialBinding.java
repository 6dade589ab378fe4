/*
 * Binds the item_exchange_material layout, a ConstraintLayout holding a cover image and a name
 * text, to typed fields. The inflate overloads pass the inflated root to bind. bind finds the two
 * children by id and throws, naming the first one that is absent, so a returned binding always
 * holds both views.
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

import com.lorlavio.classroom.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemExchangeMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgMaterialCover;

  @NonNull
  public final AppCompatTextView tvMaterialName;

  /**
   * Private, so instances come only from bind, after both lookups have succeeded.
   */
  private ItemExchangeMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgMaterialCover, @NonNull AppCompatTextView tvMaterialName) {
    this.rootView = rootView;
    this.imgMaterialCover = imgMaterialCover;
    this.tvMaterialName = tvMaterialName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that inflate returns the root rather than the parent.
    // Attaching is done afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_exchange_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeMaterialBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // If img_material_cover is present but tv_material_name is not, the second check breaks with
    // id still R.id.tv_material_name, and the message ends in id/tv_material_name.
    missingId: {
      id = R.id.img_material_cover;
      // findChildViewById searches below the root and does not match the root itself.
      ShapeableImageView imgMaterialCover = ViewBindings.findChildViewById(rootView, id);
      if (imgMaterialCover == null) {
        break missingId;
      }

      id = R.id.tv_material_name;
      AppCompatTextView tvMaterialName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialName == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after both lookups succeed.
      return new ItemExchangeMaterialBinding((ConstraintLayout) rootView, imgMaterialCover,
          tvMaterialName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
