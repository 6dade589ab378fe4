/*
 * Binds the right_product_sub_item layout: a ConstraintLayout root with a RoundedImageView and an
 * AppCompatTextView. Both inflate overloads inflate detached, optionally attach, and then call
 * bind. bind looks up image_right_product and then tv_sub_name. It returns the binding only when
 * both exist and otherwise throws, naming the first one missing.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class RightProductSubItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imageRightProduct;

  @NonNull
  public final AppCompatTextView tvSubName;

  private RightProductSubItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imageRightProduct, @NonNull AppCompatTextView tvSubName) {
    this.rootView = rootView;
    this.imageRightProduct = imageRightProduct;
    this.tvSubName = tvSubName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightProductSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightProductSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards ensures bind works on the same view
    // whether or not it is attached.
    View root = inflater.inflate(R.layout.right_product_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightProductSubItemBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the exception names the failing view; with both missing,
    // image_right_product is reported because it is checked first.
    int id;
    missingId: {
      id = R.id.image_right_product;
      RoundedImageView imageRightProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageRightProduct == null) {
        break missingId;
      }

      id = R.id.tv_sub_name;
      // The lookup is generic, so the declared AppCompatTextView type is what the found view is
      // cast to; a different widget type under this ID would fail with ClassCastException.
      AppCompatTextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new RightProductSubItemBinding((ConstraintLayout) rootView, imageRightProduct,
          tvSubName);
    }
    // getResourceName produces the full resource name for the message; the exception is thrown
    // instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
