/*
 * Binds the read_along_task_dsl_item layout, whose ConstraintLayout root is also exposed as
 * clRoot, plus a required FlexboxLayout child. Inflation always goes through bind. bind casts the
 * root directly and looks up only flexbox_container by ID. A missing container makes it throw with
 * that ID's resource name.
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
import com.google.android.flexbox.FlexboxLayout;

public final class ReadAlongTaskDslItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FlexboxLayout flexboxContainer;

  private ReadAlongTaskDslItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FlexboxLayout flexboxContainer) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flexboxContainer = flexboxContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadAlongTaskDslItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadAlongTaskDslItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, not by the inflater, so bind always
    // works on a detached view.
    View root = inflater.inflate(R.layout.read_along_task_dsl_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadAlongTaskDslItemBinding bind(@NonNull View rootView) {
    // id is assigned only before the flexbox lookup, so that lookup is the only failure this block
    // reports.
    int id;
    missingId: {
      // clRoot is the root view itself, not a child found by ID, so clRoot and getRoot() return
      // the same object; a non-ConstraintLayout root throws ClassCastException here before any
      // lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.flexbox_container;
      // findChildViewById searches beneath rootView for flexbox_container; null means the layout
      // lacks it and leads to the exception below.
      FlexboxLayout flexboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (flexboxContainer == null) {
        break missingId;
      }

      return new ReadAlongTaskDslItemBinding((ConstraintLayout) rootView, clRoot, flexboxContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
