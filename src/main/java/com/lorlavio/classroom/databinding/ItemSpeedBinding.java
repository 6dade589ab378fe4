/*
 * Wraps the item_speed layout, whose root is a LinearLayoutCompat, and exposes its one named text
 * view. Both inflate overloads lead into bind. bind looks the child up by ID and either builds the
 * holder or throws an exception naming the missing ID.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class ItemSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvSpeedName;

  private ItemSpeedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvSpeedName) {
    this.rootView = rootView;
    this.tvSpeedName = tvSpeedName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes this call return the inflated root rather than the parent, while the
    // parent still supplies layout params. Attaching is done separately below, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.item_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_speed_name;
      AppCompatTextView tvSpeedName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedName == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayoutCompat. A root of any other
      // type fails here with ClassCastException instead of a missing-ID error.
      return new ItemSpeedBinding((LinearLayoutCompat) rootView, tvSpeedName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
