/*
 * Holds typed references to the image and name text views of the home_vp_menu_item_layout layout,
 * whose root is a ConstraintLayout. Both inflate overloads funnel into bind, which is also the
 * entry point for a view inflated elsewhere, so the id checks happen in one place.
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

import com.lorlavio.classroom.R;

public final class HomeVpMenuItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageMenu;

  @NonNull
  public final AppCompatTextView tvName;

  private HomeVpMenuItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageMenu, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.imageMenu = imageMenu;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeVpMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's parent-dependent layout attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeVpMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout root itself. The addView below
    // then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.home_vp_menu_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeVpMenuItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // image_menu is checked before tv_name, so when both are missing the exception names only
    // image_menu.
    missingId: {
      id = R.id.image_menu;
      AppCompatImageView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new HomeVpMenuItemLayoutBinding((ConstraintLayout) rootView, imageMenu, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
