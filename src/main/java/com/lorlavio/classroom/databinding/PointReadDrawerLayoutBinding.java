/*
 * Binds point_read_drawer_layout, whose LinearLayoutCompat root is itself the drawer container and
 * which holds a RecyclerView and an included top view. inflate creates the tree and defers to
 * bind. bind resolves the list, then wraps the included top view in its own DrawerTopViewBinding,
 * so callers reach that view's children through drawerTopView.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class PointReadDrawerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat drawerCustom;

  @NonNull
  public final RecyclerView drawerRecyclerView;

  @NonNull
  public final DrawerTopViewBinding drawerTopView;

  private PointReadDrawerLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat drawerCustom, @NonNull RecyclerView drawerRecyclerView,
      @NonNull DrawerTopViewBinding drawerTopView) {
    this.rootView = rootView;
    this.drawerCustom = drawerCustom;
    this.drawerRecyclerView = drawerRecyclerView;
    this.drawerTopView = drawerTopView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PointReadDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointReadDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.point_read_drawer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointReadDrawerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root carries the drawer_custom id, so this field is the root itself and needs no
      // lookup or null check.
      LinearLayoutCompat drawerCustom = (LinearLayoutCompat) rootView;

      id = R.id.drawer_recyclerView;
      RecyclerView drawerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (drawerRecyclerView == null) {
        break missingId;
      }

      id = R.id.drawer_top_view;
      // Looked up as a plain View because it is the root of an included layout, which gets its own
      // binding next.
      View drawerTopView = ViewBindings.findChildViewById(rootView, id);
      if (drawerTopView == null) {
        break missingId;
      }
      // Any exception thrown inside this nested bind is not caught here and reaches the caller
      // unchanged.
      DrawerTopViewBinding binding_drawerTopView = DrawerTopViewBinding.bind(drawerTopView);

      // rootView and drawerCustom are the same object, passed once for getRoot and once for the
      // named field.
      return new PointReadDrawerLayoutBinding((LinearLayoutCompat) rootView, drawerCustom,
          drawerRecyclerView, binding_drawerTopView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
