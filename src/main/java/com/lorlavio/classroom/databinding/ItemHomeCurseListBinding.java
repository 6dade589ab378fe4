/*
 * Holds the root ConstraintLayout of item_home_curse_list with its image view and name text view.
 * inflate creates the layout and passes it to bind. bind finds img_curse first and then
 * tv_curse_name, returning the holder only if both exist; otherwise it throws a
 * NullPointerException with the first missing view's resource name.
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

public final class ItemHomeCurseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgCurse;

  @NonNull
  public final AppCompatTextView tvCurseName;

  private ItemHomeCurseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgCurse, @NonNull AppCompatTextView tvCurseName) {
    this.rootView = rootView;
    this.imgCurse = imgCurse;
    this.tvCurseName = tvCurseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCurseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCurseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the item root. When attachToParent is true, addView runs on
    // parent, so parent must not be null.
    View root = inflater.inflate(R.layout.item_home_curse_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCurseListBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its id.
    int id;
    // A failed lookup breaks to the throw below with id set to the id being searched; if img_curse
    // is missing, tv_curse_name is never looked up and id is R.id.img_curse.
    missingId: {
      id = R.id.img_curse;
      AppCompatImageView imgCurse = ViewBindings.findChildViewById(rootView, id);
      if (imgCurse == null) {
        break missingId;
      }

      id = R.id.tv_curse_name;
      AppCompatTextView tvCurseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurseName == null) {
        break missingId;
      }

      // This cast is unchecked; a root that is not a ConstraintLayout fails with
      // ClassCastException.
      return new ItemHomeCurseListBinding((ConstraintLayout) rootView, imgCurse, tvCurseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
