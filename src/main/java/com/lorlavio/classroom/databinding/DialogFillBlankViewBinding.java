/*
 * Binds the dialog_fill_blank_view layout, a ConstraintLayout root around one ShadowLayout, to a
 * typed field. inflate inflates without attaching, optionally adds the view to the parent and
 * calls bind. bind requires that single child and throws naming sl_enlarged when it is absent.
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
import com.lihang.ShadowLayout;

public final class DialogFillBlankViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout slEnlarged;

  private DialogFillBlankViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout slEnlarged) {
    this.rootView = rootView;
    this.slEnlarged = slEnlarged;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFillBlankViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFillBlankViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.dialog_fill_blank_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFillBlankViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.sl_enlarged;
      // Only descendants of rootView are searched, so the root itself cannot satisfy this id.
      ShadowLayout slEnlarged = ViewBindings.findChildViewById(rootView, id);
      if (slEnlarged == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogFillBlankViewBinding((ConstraintLayout) rootView, slEnlarged);
    }
    // With a single lookup, this path always reports sl_enlarged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
