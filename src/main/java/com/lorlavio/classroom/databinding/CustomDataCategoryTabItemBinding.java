/*
 * Wraps a tab item layout whose root LinearLayoutCompat holds a Lottie animation view and a title
 * text view, and exposes both as final fields so callers skip repeated lookups. Instances come
 * only from the static factories: each inflate overload builds the view tree and hands its root to
 * bind. bind resolves the children by id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.lorlavio.classroom.R;

public final class CustomDataCategoryTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LottieAnimationView tabIndicator;

  @NonNull
  public final AppCompatTextView tvDataCenterTitle;

  private CustomDataCategoryTabItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LottieAnimationView tabIndicator, @NonNull AppCompatTextView tvDataCenterTitle) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.tvDataCenterTitle = tvDataCenterTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDataCategoryTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDataCategoryTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be resolved against it. Attach stays false so
    // the inflater returns the new root rather than parent, and the add below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_data_category_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDataCategoryTabItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in this order, so when both children are missing the exception names
      // tab_indicator.
      id = R.id.tab_indicator;
      LottieAnimationView tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tv_data_center_title;
      AppCompatTextView tvDataCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDataCenterTitle == null) {
        break missingId;
      }

      return new CustomDataCategoryTabItemBinding((LinearLayoutCompat) rootView, tabIndicator,
          tvDataCenterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
