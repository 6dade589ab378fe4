/*
 * Inflates or wraps the profile_menu_item layout and exposes its ConstraintLayout root, two image
 * views and one text view as final fields. Both inflate overloads end in bind, which looks up each
 * child by ID in a fixed order. It either returns a binding holding all three children or throws
 * on the first one it cannot find.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class ProfileMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icArrow;

  @NonNull
  public final AppCompatImageView icMenuItem;

  @NonNull
  public final TextView tvMenuItem;

  private ProfileMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icArrow, @NonNull AppCompatImageView icMenuItem,
      @NonNull TextView tvMenuItem) {
    this.rootView = rootView;
    this.icArrow = icArrow;
    this.icMenuItem = icMenuItem;
    this.tvMenuItem = tvMenuItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from parent's layout params
    // without attaching it, so bind always sees a detached view; if attachToParent is true while
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.profile_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileMenuItemBinding bind(@NonNull View rootView) {
    // id always holds the ID just looked up, so a break leaves it naming the absent view; with
    // ic_arrow and tv_menu_item both absent, only ic_arrow is reported because the search stops
    // there.
    int id;
    missingId: {
      id = R.id.ic_arrow;
      AppCompatImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.ic_menu_item;
      AppCompatImageView icMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (icMenuItem == null) {
        break missingId;
      }

      id = R.id.tv_menu_item;
      TextView tvMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItem == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type makes this
      // throw ClassCastException after all children were found.
      return new ProfileMenuItemBinding((ConstraintLayout) rootView, icArrow, icMenuItem,
          tvMenuItem);
    }
    // getResourceName expands the numeric ID into its full "package:id/name" form so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
