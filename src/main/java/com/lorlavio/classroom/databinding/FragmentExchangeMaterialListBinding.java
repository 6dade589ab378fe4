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
import com.lorlavio.classroom.widget.ORefreshLayout;

/**
 * Holds the views of the exchange material list layout; the root is always a ConstraintLayout and
 * the refresh view must exist or bind throws.
 */
public final class FragmentExchangeMaterialListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ORefreshLayout refresh;

  private FragmentExchangeMaterialListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ORefreshLayout refresh) {
    this.rootView = rootView;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangeMaterialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the root view and optionally adds it to the supplied parent ViewGroup.
   */
  @NonNull
  public static FragmentExchangeMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root is returned rather than the parent; it is added
    // by hand below when asked. With attachToParent true and a null parent this throws.
    View root = inflater.inflate(R.layout.fragment_exchange_material_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeMaterialListBinding bind(@NonNull View rootView) {

    // This method uses the fastest feasible check for the case where the Binding 
    // is for an exact layout file, but nulls are possible in a merge case.
    // For full correctness, the checks should be more in depth, but this 
    // is the fastest implementation.
    int id;
    // Each lookup breaks out with the missing view's ID, so the first absent view is the one named
    // in the exception.
    missingId: {
      ORefreshLayout refresh = ViewBindings.findChildViewById(rootView, R.id.refresh);
      if (refresh == null) {
        id = R.id.refresh;
        break missingId;
      }
      // The cast assumes the layout root is a ConstraintLayout; binding any other view type throws
      // ClassCastException.
      return new FragmentExchangeMaterialListBinding((ConstraintLayout) rootView, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with the resource name of the missing ID so a layout and binding that drifted
    // apart show which view is gone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
