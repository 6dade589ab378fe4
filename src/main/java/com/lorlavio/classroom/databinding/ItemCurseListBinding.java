/*
 * Wraps item_curse_list, whose ConstraintLayout root holds a title text view and an ORecyclerView.
 * inflate builds the tree and calls bind, which finds both children by ID and returns them in a
 * binding, or throws naming the first one it could not find.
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
import com.lorlavio.classroom.widget.ORecyclerView;

public final class ItemCurseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ORecyclerView, so a view with this ID of another class fails the cast on assignment
   * in bind.
   */
  @NonNull
  public final ORecyclerView rvCurse;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemCurseListBinding(@NonNull ConstraintLayout rootView, @NonNull ORecyclerView rvCurse,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.rvCurse = rvCurse;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurseListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is done by hand below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_curse_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurseListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // rv_curse is checked before tv_name, so if both are missing the message names rv_curse.
      id = R.id.rv_curse;
      ORecyclerView rvCurse = ViewBindings.findChildViewById(rootView, id);
      if (rvCurse == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast runs only after both children are found.
      return new ItemCurseListBinding((ConstraintLayout) rootView, rvCurse, tvName);
    }
    // The id left from the failed step is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
