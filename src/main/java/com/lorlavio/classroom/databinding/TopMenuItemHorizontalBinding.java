/*
 * Binds the top_menu_item_horizontal tree to typed fields for its ConstraintLayout root, two
 * RoundedImageView children, a LinearLayoutCompat and a name text. Both inflate overloads inflate
 * detached, optionally attach, then hand the root to bind, which requires all four children and
 * reports the first one it cannot find.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class TopMenuItemHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; the root is exposed publicly under this name.
   */
  @NonNull
  public final ConstraintLayout clHomeMenu;

  @NonNull
  public final RoundedImageView imageMenu;

  @NonNull
  public final LinearLayoutCompat llMenu;

  @NonNull
  public final RoundedImageView rivMenuBg;

  @NonNull
  public final AppCompatTextView tvName;

  private TopMenuItemHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHomeMenu, @NonNull RoundedImageView imageMenu,
      @NonNull LinearLayoutCompat llMenu, @NonNull RoundedImageView rivMenuBg,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.clHomeMenu = clHomeMenu;
    this.imageMenu = imageMenu;
    this.llMenu = llMenu;
    this.rivMenuBg = rivMenuBg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopMenuItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopMenuItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets parent-derived layout params apply;
    // attaching happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.top_menu_item_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopMenuItemHorizontalBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout, otherwise this cast throws before any child lookup.
    ConstraintLayout clHomeMenu = (ConstraintLayout) rootView;

    int id;
    // Each lookup assigns id first, so breaking out leaves id on the view that was absent. Order
    // decides the message: with both ll_menu and tv_name missing, the exception names ll_menu
    // because the search stops at the first miss.
    missingId: {
      id = R.id.image_menu;
      RoundedImageView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayoutCompat llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.riv_menu_bg;
      RoundedImageView rivMenuBg = ViewBindings.findChildViewById(rootView, id);
      if (rivMenuBg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new TopMenuItemHorizontalBinding((ConstraintLayout) rootView, clHomeMenu, imageMenu,
          llMenu, rivMenuBg, tvName);
    }
    // getResourceName turns the int id back into its resource name for the message; the exception
    // type is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
