/*
 * Wraps the drawer_top_view layout: a root ConstraintLayout holding a ShadowLayout and a text
 * view. Both inflate overloads funnel into bind. bind looks up each required child by ID and
 * either builds the binding or throws naming the first ID it could not find.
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
import com.lihang.ShadowLayout;

public final class DrawerTopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout slDrawerClose;

  @NonNull
  public final AppCompatTextView tvPointReadName;

  private DrawerTopViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout slDrawerClose, @NonNull AppCompatTextView tvPointReadName) {
    this.rootView = rootView;
    this.slDrawerClose = slDrawerClose;
    this.tvPointReadName = tvPointReadName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the returned view is detached and attaching it is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while leaving attachment
    // to the explicit addView below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.drawer_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerTopViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out leaves id holding the absent view;
    // sl_drawer_close is checked before tv_point_read_name, so if both are missing the first is
    // reported.
    missingId: {
      id = R.id.sl_drawer_close;
      ShadowLayout slDrawerClose = ViewBindings.findChildViewById(rootView, id);
      if (slDrawerClose == null) {
        break missingId;
      }

      id = R.id.tv_point_read_name;
      AppCompatTextView tvPointReadName = ViewBindings.findChildViewById(rootView, id);
      if (tvPointReadName == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new DrawerTopViewBinding((ConstraintLayout) rootView, slDrawerClose, tvPointReadName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
