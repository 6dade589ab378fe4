/*
 * Binds the identit_item layout, a ConstraintLayout root containing a nested RecyclerView and a
 * grade text view, and exposes both as final fields. The inflate overloads inflate that layout and
 * pass the result to bind. bind checks both children before any binding object exists, and the
 * private constructor is called only from there, so a returned instance has no null field.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class IdentitItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView childRecyclerView;

  @NonNull
  public final AppCompatTextView tvGrade;

  private IdentitItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView childRecyclerView, @NonNull AppCompatTextView tvGrade) {
    this.rootView = rootView;
    this.childRecyclerView = childRecyclerView;
    this.tvGrade = tvGrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentitItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build LayoutParams. Attachment is done separately below and
    // throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.identit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentitItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // child_recyclerView is resolved first and tv_grade second. id keeps the one being tried, so
      // a failure on tv_grade reports tv_grade even though the RecyclerView was found.
      id = R.id.child_recyclerView;
      RecyclerView childRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (childRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      AppCompatTextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both children exist; a root of
      // another type throws ClassCastException.
      return new IdentitItemBinding((ConstraintLayout) rootView, childRecyclerView, tvGrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
