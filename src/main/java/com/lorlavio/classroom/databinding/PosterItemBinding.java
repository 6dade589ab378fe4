/*
 * Binds a poster item layout whose root ConstraintLayout holds an AutoScaleImageView named
 * imagePoster. The inflate overloads create the tree from R.layout.poster_item and pass the root
 * to bind. bind either returns the binding or throws a NullPointerException naming
 * R.id.image_poster when that view is absent.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.ui.view.AutoScaleImageView;

public final class PosterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoScaleImageView imagePoster;

  private PosterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoScaleImageView imagePoster) {
    this.rootView = rootView;
    this.imagePoster = imagePoster;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at this call, so parent only supplies layout parameters. The
    // tree is added to parent on the next line only when attachToParent is true, and a null parent
    // in that case throws a NullPointerException.
    View root = inflater.inflate(R.layout.poster_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, if the view is missing, the message below names
      // R.id.image_poster.
      id = R.id.image_poster;
      // The search covers only the root's descendants, so the root itself cannot satisfy this id.
      AutoScaleImageView imagePoster = ViewBindings.findChildViewById(rootView, id);
      if (imagePoster == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new PosterItemBinding((ConstraintLayout) rootView, imagePoster);
    }
    // getResourceName gives the package:type/entry form of the id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
