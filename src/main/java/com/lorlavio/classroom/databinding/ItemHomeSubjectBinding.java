/*
 * Holds the root ConstraintLayout of item_home_subject and its one text view. inflate creates the
 * layout and hands it to bind, which returns the holder if tv_subject is found and otherwise
 * throws a NullPointerException carrying that id's resource name.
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

public final class ItemHomeSubjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvSubject;

  private ItemHomeSubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvSubject) {
    this.rootView = rootView;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the item root is returned. When attachToParent is true, addView attaches
    // it and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSubjectBinding bind(@NonNull View rootView) {
    // Look up the required child view; if it is missing, report its id.
    int id;
    missingId: {
      // Assigning id inside the call lets the error path below name the id that was searched.
      AppCompatTextView tvSubject = ViewBindings.findChildViewById(rootView, id = R.id.tv_subject);
      if (tvSubject == null) {
        break missingId;
      }

      // This cast is unchecked; a root that is not a ConstraintLayout throws ClassCastException.
      return new ItemHomeSubjectBinding((ConstraintLayout) rootView, tvSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
