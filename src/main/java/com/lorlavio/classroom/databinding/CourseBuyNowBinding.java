/*
 * Wraps the course_buy_now layout, whose root is itself an AppCompatTextView, so getRoot() and
 * tvBuyNow return the same view. bind performs no child lookups; it only checks and casts the
 * root.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.lorlavio.classroom.R;

public final class CourseBuyNowBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvBuyNow;

  private CourseBuyNowBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvBuyNow) {
    this.rootView = rootView;
    this.tvBuyNow = tvBuyNow;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseBuyNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseBuyNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_buy_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseBuyNowBinding bind(@NonNull View rootView) {
    // The check is explicit because no lookup follows that would otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive this one cast, so text set through tvBuyNow is what getRoot() shows; any
    // other root type throws ClassCastException.
    AppCompatTextView tvBuyNow = (AppCompatTextView) rootView;

    return new CourseBuyNowBinding((AppCompatTextView) rootView, tvBuyNow);
  }
}
