package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

/**
 * A view binding class for the layout {@code view_two_row_stat.xml}.
 */
public final class ViewTwoRowStatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view binding field for a view with the id {@code llRowBottom}.
   */
  @NonNull
  public final LinearLayout llRowBottom;

  /**
   * A view binding field for a view with the id {@code llRowTop}.
   */
  @NonNull
  public final LinearLayout llRowTop;

  /**
   * A view binding field for a view with the id {@code root}.
   */
  @NonNull
  public final LinearLayout root;

  private ViewTwoRowStatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRowBottom,
      @NonNull LinearLayout llRowTop, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.llRowBottom = llRowBottom;
    this.llRowTop = llRowTop;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTwoRowStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTwoRowStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to the parent if asked.
    View root = inflater.inflate(R.layout.view_two_row_stat, parent, false);
    if (attachToParent) {
      // attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the two rows are looked up; the field root is the layout root itself and cannot be
   * missing.
   */
  @NonNull
  public static ViewTwoRowStatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.llRowBottom;
      LinearLayout llRowBottom = ViewBindings.findChildViewById(rootView, id);
      if (llRowBottom == null) {
        break missingId;
      }

      id = R.id.llRowTop;
      LinearLayout llRowTop = ViewBindings.findChildViewById(rootView, id);
      if (llRowTop == null) {
        break missingId;
      }

      // The root view carries the id "root", so it is reused rather than searched for among its
      // children.
      LinearLayout root = (LinearLayout) rootView;

      // rootView and root are the same object.
      return new ViewTwoRowStatBinding((LinearLayout) rootView, llRowBottom, llRowTop, root);
    }
    // Reached only when one of the two row lookups fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
