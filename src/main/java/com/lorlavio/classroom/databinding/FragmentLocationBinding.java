/*
 * Wraps the fragment_location layout in an object that holds typed, non-null references to its
 * root ConstraintLayout and three child views. Callers can inflate the layout through either
 * inflate overload, both of which end in bind, or pass an already inflated root to bind directly.
 * bind is the only way to get an instance, because the constructor is private.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class FragmentLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat clLocation;

  @NonNull
  public final AppCompatTextView tvLocalLocation;

  @NonNull
  public final AppCompatTextView tvLocation;

  private FragmentLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat clLocation, @NonNull AppCompatTextView tvLocalLocation,
      @NonNull AppCompatTextView tvLocation) {
    this.rootView = rootView;
    this.clLocation = clLocation;
    this.tvLocalLocation = tvLocalLocation;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching happens in the next step instead, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.cl_location;
      LinearLayoutCompat clLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.tv_local_location;
      AppCompatTextView tvLocalLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalLocation == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A root that is not a
      // ConstraintLayout fails here with ClassCastException, not with the missing-view error
      // below.
      return new FragmentLocationBinding((ConstraintLayout) rootView, clLocation, tvLocalLocation,
          tvLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the raw integer id, so the failure names
    // the absent view in readable form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
