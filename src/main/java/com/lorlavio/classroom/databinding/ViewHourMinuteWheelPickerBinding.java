/*
 * Wraps the hour-and-minute wheel picker layout, whose root is a LinearLayoutCompat holding two
 * RecyclerViews, in a typed binding. Both inflate overloads end in bind, which looks up rvHour,
 * then rvMinute, under the root. It builds the binding only when both exist; otherwise it throws
 * with the name of the first missing id.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

/**
 * A view binding class for the layout {@code view_hour_minute_wheel_picker.xml}.
 */
public final class ViewHourMinuteWheelPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A view binding field for a view with the id {@code rvHour}.
   */
  @NonNull
  public final RecyclerView rvHour;

  /**
   * A view binding field for a view with the id {@code rvMinute}.
   */
  @NonNull
  public final RecyclerView rvMinute;

  private ViewHourMinuteWheelPickerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvHour, @NonNull RecyclerView rvMinute) {
    this.rootView = rootView;
    this.rvHour = rvHour;
    this.rvMinute = rvMinute;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHourMinuteWheelPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHourMinuteWheelPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters. The root is added by
    // hand afterwards, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_hour_minute_wheel_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHourMinuteWheelPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id always holds the id searched last, so after a break it names the view that was not found.
    missingId: {
      id = R.id.rvHour;
      RecyclerView rvHour = ViewBindings.findChildViewById(rootView, id);
      if (rvHour == null) {
        break missingId;
      }

      id = R.id.rvMinute;
      RecyclerView rvMinute = ViewBindings.findChildViewById(rootView, id);
      if (rvMinute == null) {
        break missingId;
      }

      // The root itself must be a LinearLayoutCompat, or this cast throws.
      return new ViewHourMinuteWheelPickerBinding((LinearLayoutCompat) rootView, rvHour, rvMinute);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for
    // example, if rvMinute is absent, the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
