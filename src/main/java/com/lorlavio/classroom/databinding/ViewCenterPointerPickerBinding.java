package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

/**
 * A view binding class for the layout {@code view_center_pointer_picker.xml}.
 */
public final class ViewCenterPointerPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view binding field for a view with the id {@code bg_selected}.
   */
  @NonNull
  public final View bgSelected;

  /**
   * A view binding field for a view with the id {@code recyclerView}.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A view binding field for a view with the id {@code triangle}.
   */
  @NonNull
  public final AppCompatImageView triangle;

  private ViewCenterPointerPickerBinding(@NonNull ConstraintLayout rootView, @NonNull View bgSelected,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView triangle) {
    this.rootView = rootView;
    this.bgSelected = bgSelected;
    this.recyclerView = recyclerView;
    this.triangle = triangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCenterPointerPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCenterPointerPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from the parent; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.view_center_pointer_picker, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the three children in a fixed order and fails on the first absent one.
   */
  @NonNull
  public static ViewCenterPointerPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bg_selected;
      View bgSelected = ViewBindings.findChildViewById(rootView, id);
      if (bgSelected == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.triangle;
      AppCompatImageView triangle = ViewBindings.findChildViewById(rootView, id);
      if (triangle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException, not the
      // missing-view error.
      return new ViewCenterPointerPickerBinding((ConstraintLayout) rootView, bgSelected,
          recyclerView, triangle);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
