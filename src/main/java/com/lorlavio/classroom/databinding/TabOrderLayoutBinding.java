/*
 * Wraps the tab_order_layout view tree so callers get typed references to its root background, its
 * Lottie indicator and its text view. Both inflate overloads end in bind, which checks that each
 * required child exists before building the immutable holder.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlavio.classroom.R;

public final class TabOrderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout tabBackground;

  @NonNull
  public final LottieAnimationView tabIndicator;

  @NonNull
  public final AppCompatTextView tabText;

  private TabOrderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout tabBackground, @NonNull LottieAnimationView tabIndicator,
      @NonNull AppCompatTextView tabText) {
    this.rootView = rootView;
    this.tabBackground = tabBackground;
    this.tabIndicator = tabIndicator;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the parent supply layout params;
    // attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tab_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabOrderLayoutBinding bind(@NonNull View rootView) {
    // The root itself serves as tabBackground, and a root that is not a RelativeLayout fails here
    // with ClassCastException.
    RelativeLayout tabBackground = (RelativeLayout) rootView;

    int id;
    // id is set before each lookup, so after a break it still holds the missing view's id; e.g. if
    // tab_indicator is found but tab_text is not, the exception message names tab_text.
    missingId: {
      id = R.id.tab_indicator;
      LottieAnimationView tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tab_text;
      AppCompatTextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      return new TabOrderLayoutBinding((RelativeLayout) rootView, tabBackground, tabIndicator,
          tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
