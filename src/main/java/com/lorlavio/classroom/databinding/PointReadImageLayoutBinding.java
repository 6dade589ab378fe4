/*
 * Wraps point_read_image_layout so its root and its one child image view can be reached as typed
 * fields. bind requires the root to be a ConstraintLayout and the anchor_iv child to exist. Both
 * inflate overloads go through bind, so every instance passes these same checks.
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
import com.lorlavio.classroom.utils.CustomOverlayImageView;

/**
 * Binds point_read_image_layout: the ConstraintLayout root and one CustomOverlayImageView.
 */
public final class PointReadImageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityMain;

  @NonNull
  public final CustomOverlayImageView anchorIv;

  private PointReadImageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityMain, @NonNull CustomOverlayImageView anchorIv) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.anchorIv = anchorIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointReadImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointReadImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that attaching follows only the flag below; a null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.point_read_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointReadImageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root has the activity_main id, so this field is the root itself; the cast throws
      // ClassCastException if the layout root is another type.
      ConstraintLayout activityMain = (ConstraintLayout) rootView;

      id = R.id.anchor_iv;
      // The lookup is generic, so the result is assigned straight to CustomOverlayImageView; a
      // view with that id but of another class fails with a ClassCastException rather than the
      // missing-view exception.
      CustomOverlayImageView anchorIv = ViewBindings.findChildViewById(rootView, id);
      if (anchorIv == null) {
        break missingId;
      }

      return new PointReadImageLayoutBinding((ConstraintLayout) rootView, activityMain, anchorIv);
    }
    // Reached only when anchor_iv was not found, because that is the only break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
