/*
 * Gives direct typed access to the back image and the album name text of the fragment_no_resource
 * layout through a view binding. inflate creates the views and delegates to bind. bind checks for
 * both ids beneath the root and returns a binding that keeps the root and the two views.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

/** View binding for fragment_no_resource (written to match the other generated bindings). */
public final class FragmentNoResourceBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgBack;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView albumName;

  private FragmentNoResourceBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.appcompat.widget.AppCompatImageView imgBack, @NonNull androidx.appcompat.widget.AppCompatTextView albumName) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.albumName = albumName;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so the returned view is the layout's root
    // and not the parent. attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_no_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoResourceBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block ends with a return on success. Falling out of it through break means a
    // lookup failed while id still holds that view's id, which is turned into its resource name
    // for the exception.
    missingId: {
      id = R.id.img_back;
      androidx.appcompat.widget.AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.album_name;
      androidx.appcompat.widget.AppCompatTextView albumName = ViewBindings.findChildViewById(rootView, id);
      if (albumName == null) {
        break missingId;
      }

      return new FragmentNoResourceBinding((android.widget.LinearLayout) rootView, imgBack, albumName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
