/*
 * Binds the relationship_item_grid layout, whose ConstraintLayout root is also exposed as
 * clRelationship, plus a required TextView. Inflation always finishes in bind. bind casts the root
 * directly and looks up only tv_data, throwing with that ID's name if it is absent.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class RelationshipItemGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRelationship;

  @NonNull
  public final TextView tvData;

  private RelationshipItemGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRelationship, @NonNull TextView tvData) {
    this.rootView = rootView;
    this.clRelationship = clRelationship;
    this.tvData = tvData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelationshipItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelationshipItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView does it afterwards if asked, and it fails if
    // parent is null.
    View root = inflater.inflate(R.layout.relationship_item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelationshipItemGridBinding bind(@NonNull View rootView) {
    // Only tv_data sets id, so it is the only ID this method can name in its exception.
    int id;
    missingId: {
      // clRelationship is the root itself, not a child found by ID, so getRoot() and
      // clRelationship are the same view; a root of another type throws ClassCastException before
      // the lookup.
      ConstraintLayout clRelationship = (ConstraintLayout) rootView;

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      return new RelationshipItemGridBinding((ConstraintLayout) rootView, clRelationship, tvData);
    }
    // Converts the failing numeric ID into its resource name so the NullPointerException message
    // reads like ".../tv_data".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
