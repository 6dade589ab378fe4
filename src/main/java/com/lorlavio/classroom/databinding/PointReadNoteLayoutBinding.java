/*
 * Binds point_read_note_layout, which pairs a rounded image with a page number label inside a
 * ConstraintLayout root. The inflate overloads create the tree, attach it only on request, and
 * pass the root to bind. bind resolves both children in order and constructs the binding only when
 * both are found.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class PointReadNoteLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView noteRoundedImageView;

  @NonNull
  public final AppCompatTextView tvPageNumber;

  private PointReadNoteLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView noteRoundedImageView, @NonNull AppCompatTextView tvPageNumber) {
    this.rootView = rootView;
    this.noteRoundedImageView = noteRoundedImageView;
    this.tvPageNumber = tvPageNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointReadNoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointReadNoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses the parent for layout params; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.point_read_note_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointReadNoteLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception below can name whichever view was absent; if
    // both are missing, note_roundedImageView is the one reported.
    int id;
    missingId: {
      id = R.id.note_roundedImageView;
      RoundedImageView noteRoundedImageView = ViewBindings.findChildViewById(rootView, id);
      if (noteRoundedImageView == null) {
        break missingId;
      }

      id = R.id.tv_page_number;
      AppCompatTextView tvPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNumber == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so it must be a ConstraintLayout or
      // this line throws ClassCastException.
      return new PointReadNoteLayoutBinding((ConstraintLayout) rootView, noteRoundedImageView,
          tvPageNumber);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
