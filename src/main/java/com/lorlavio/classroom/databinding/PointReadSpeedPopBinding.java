/*
 * Provides typed access to point_read_speed_pop, a popup with an IndicatorSeekBar and a
 * ShadowLayout close control. inflate creates the tree unattached, adds it to the parent only when
 * asked, then calls bind. bind looks up both children by id, throws naming the first one it cannot
 * find, and otherwise builds the binding around the ConstraintLayout root.
 */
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
import com.lihang.ShadowLayout;
import com.warkiz.widget.IndicatorSeekBar;

public final class PointReadSpeedPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndicatorSeekBar indicatorSeekbar;

  @NonNull
  public final ShadowLayout slSetClose;

  private PointReadSpeedPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndicatorSeekBar indicatorSeekbar, @NonNull ShadowLayout slSetClose) {
    this.rootView = rootView;
    this.indicatorSeekbar = indicatorSeekbar;
    this.slSetClose = slSetClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointReadSpeedPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointReadSpeedPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching under the flag below, so the view is never added twice; a null
    // parent with the flag set throws at addView.
    View root = inflater.inflate(R.layout.point_read_speed_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointReadSpeedPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The seekbar is checked first, so if both views are absent the error names
      // indicator_seekbar.
      id = R.id.indicator_seekbar;
      IndicatorSeekBar indicatorSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSeekbar == null) {
        break missingId;
      }

      id = R.id.sl_set_close;
      ShadowLayout slSetClose = ViewBindings.findChildViewById(rootView, id);
      if (slSetClose == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with any other root class fails here
      // with ClassCastException.
      return new PointReadSpeedPopBinding((ConstraintLayout) rootView, indicatorSeekbar,
          slSetClose);
    }
    // Only the id that caused the break reaches this line, so the message names a single missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
