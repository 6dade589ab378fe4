/*
 * Binds the fragment_data_center_layout layout, whose only required child is a RecyclerView, to a
 * small holder object. Both inflate methods pass through bind, which looks up that child and
 * throws if the layout lacks it.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class FragmentDataCenterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDataCenter;

  private FragmentDataCenterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDataCenter) {
    this.rootView = rootView;
    this.rvDataCenter = rvDataCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_data_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataCenterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the error path below can name it if rv_data_center is
      // absent.
      id = R.id.rv_data_center;
      RecyclerView rvDataCenter = ViewBindings.findChildViewById(rootView, id);
      if (rvDataCenter == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentDataCenterLayoutBinding((ConstraintLayout) rootView, rvDataCenter);
    }
    // Converts the id to its resource name, e.g. one ending in id/rv_data_center, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
