/*
 * Holds the root ConstraintLayout of item_head and its single text view. inflate creates the
 * layout, and bind checks that the text view exists, throwing a NullPointerException with its
 * resource name if it does not.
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

public final class ItemHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvHeadName;

  private ItemHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvHeadName) {
    this.rootView = rootView;
    this.tvHeadName = tvHeadName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the item root is returned instead of the parent. When attachToParent is
    // true, addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadBinding bind(@NonNull View rootView) {
    // Look up the required child view; if it is missing, report its id.
    int id;
    missingId: {
      // id is assigned inside the call, so the error path below still knows which id was searched.
      AppCompatTextView tvHeadName = ViewBindings.findChildViewById(rootView, id = R.id.tv_head_name);
      if (tvHeadName == null) {
        break missingId;
      }

      // This cast is unchecked; a root that is not a ConstraintLayout fails with
      // ClassCastException.
      return new ItemHeadBinding((ConstraintLayout) rootView, tvHeadName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
