/*
 * Binds the course_prices_horizontal_layout layout, a LinearLayoutCompat root holding a coin image
 * and three price text views, to typed fields. inflate creates the tree, attaches it if asked, and
 * passes the root to bind. bind finds the four children in field order and builds the binding only
 * when all exist; otherwise it throws, naming the first missing id.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

/**
 * tv_course_prices and tv_underlined_prices share their ids with the vertical price layout;
 * lookups are scoped to this binding's own root, so the two layouts never pick up each other's
 * views.
 */
public final class CoursePricesHorizontalLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgCoinH;

  @NonNull
  public final AppCompatTextView tvCoursePrices;

  @NonNull
  public final AppCompatTextView tvUnderlinedPrices;

  @NonNull
  public final AppCompatTextView tvUnit;

  /**
   * Private; only bind creates instances, passing each view it found.
   */
  private CoursePricesHorizontalLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgCoinH, @NonNull AppCompatTextView tvCoursePrices,
      @NonNull AppCompatTextView tvUnderlinedPrices, @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.imgCoinH = imgCoinH;
    this.tvCoursePrices = tvCoursePrices;
    this.tvUnderlinedPrices = tvUnderlinedPrices;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePricesHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePricesHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater resolve layout params, while false defers attaching to the
    // addView below; with attachToParent true, a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.course_prices_horizontal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePricesHorizontalLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    // findChildViewById searches only below rootView, so the LinearLayoutCompat root itself must
    // be passed; passing one of its children would fail at img_coin_h.
    missingId: {
      id = R.id.img_coin_h;
      AppCompatImageView imgCoinH = ViewBindings.findChildViewById(rootView, id);
      if (imgCoinH == null) {
        break missingId;
      }

      id = R.id.tv_course_prices;
      AppCompatTextView tvCoursePrices = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursePrices == null) {
        break missingId;
      }

      id = R.id.tv_underlined_prices;
      AppCompatTextView tvUnderlinedPrices = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderlinedPrices == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new CoursePricesHorizontalLayoutBinding((LinearLayoutCompat) rootView, imgCoinH,
          tvCoursePrices, tvUnderlinedPrices, tvUnit);
    }
    // For example, if only tv_unit is absent, the first three lookups pass, id holds tv_unit, and
    // the message ends with id/tv_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
