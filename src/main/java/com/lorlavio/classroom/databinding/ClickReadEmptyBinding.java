/*
 * Binds the click_read_empty layout, which holds an image view and a text view with no_resource
 * ids, so callers can set them without their own lookups. inflate creates the tree and delegates
 * to bind. bind requires both children and otherwise throws, naming the missing id.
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

public final class ClickReadEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icNoResource;

  @NonNull
  public final AppCompatTextView tvNoResource;

  private ClickReadEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icNoResource, @NonNull AppCompatTextView tvNoResource) {
    // Stored without checks; the constructor is private, so only bind creates instances, and it
    // passes views it has already null-checked.
    this.rootView = rootView;
    this.icNoResource = icNoResource;
    this.tvNoResource = tvNoResource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClickReadEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickReadEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back; attaching happens by hand
    // below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.click_read_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClickReadEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ic_no_resource;
      AppCompatImageView icNoResource = ViewBindings.findChildViewById(rootView, id);
      if (icNoResource == null) {
        break missingId;
      }

      id = R.id.tv_no_resource;
      AppCompatTextView tvNoResource = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResource == null) {
        break missingId;
      }

      return new ClickReadEmptyBinding((ConstraintLayout) rootView, icNoResource, tvNoResource);
    }
    // If ic_no_resource is missing, the second lookup never runs, so only that first id is named
    // even when both views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
