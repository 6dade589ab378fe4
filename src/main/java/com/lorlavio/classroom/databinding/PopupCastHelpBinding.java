/*
 * Finds the close icon and OK text in the popup_cast_help layout, whose root is a
 * ConstraintLayout, and holds them with that root. inflate always inflates unattached, then adds
 * the view to the parent itself if asked. bind looks up each required child by ID and throws,
 * naming the missing ID, if any is absent.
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

/**
 * The ViewBinding for PopupCastHelpBinding
 * @see androidx.viewbinding.ViewBinding ViewBinding official document for more details.
 */
public final class PopupCastHelpBinding
    implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvOk;

  private PopupCastHelpBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvOk) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCastHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCastHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root, not the parent, and attaching is left
    // to addView. A true attachToParent with a null parent would throw at addView.
    View root = inflater.inflate(R.layout.popup_cast_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCastHelpBinding bind(@NonNull View rootView) {
    // Holds the ID last looked up, so the error can name whichever view was not found.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the exception.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new PopupCastHelpBinding((ConstraintLayout) rootView, ivClose, tvOk);
    }
    // Turns the failing ID into its resource name, so a missing tv_ok yields a message ending in
    // its package:id/tv_ok form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
