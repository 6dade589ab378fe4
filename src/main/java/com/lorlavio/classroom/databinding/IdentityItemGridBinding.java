/*
 * Binds the identity_item_grid layout, exposing its root ConstraintLayout as clIdentity alongside
 * one TextView. Every inflation path goes through bind. bind only has to search for the text view,
 * because the root is used directly and needs no lookup.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class IdentityItemGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns it from the root instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout clIdentity;

  @NonNull
  public final TextView tvData;

  private IdentityItemGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIdentity, @NonNull TextView tvData) {
    this.rootView = rootView;
    this.clIdentity = clIdentity;
    this.tvData = tvData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentityItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no parent-based LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentityItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.identity_item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentityItemGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself is taken as clIdentity with no id lookup. A root of another type therefore
      // throws ClassCastException before tv_data is checked.
      ConstraintLayout clIdentity = (ConstraintLayout) rootView;

      // tv_data is the only view that can be missing, so any missing-view exception from this
      // method names it.
      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      return new IdentityItemGridBinding((ConstraintLayout) rootView, clIdentity, tvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
