/*
 * Binds the course_prices_vertical_layout layout, a LinearLayoutCompat root with a coin image and
 * three price text views, to typed fields. inflate builds the tree, attaches it if asked, and
 * hands the root to bind. bind resolves the four children in order and constructs the binding only
 * when every one is present; otherwise it throws, naming the first id not found.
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
 * Uses img_coin_v and tv_unit_v where the horizontal layout has its own ids, but shares
 * tv_course_prices and tv_underlined_prices; each lookup stays inside this binding's root.
 */
public final class CoursePricesVerticalLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgCoinV;

  @NonNull
  public final AppCompatTextView tvCoursePrices;

  @NonNull
  public final AppCompatTextView tvUnderlinedPrices;

  @NonNull
  public final AppCompatTextView tvUnitV;

  /**
   * Private; bind is the only caller and passes the views it found.
   */
  private CoursePricesVerticalLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgCoinV, @NonNull AppCompatTextView tvCoursePrices,
      @NonNull AppCompatTextView tvUnderlinedPrices, @NonNull AppCompatTextView tvUnitV) {
    this.rootView = rootView;
    this.imgCoinV = imgCoinV;
    this.tvCoursePrices = tvCoursePrices;
    this.tvUnderlinedPrices = tvUnderlinedPrices;
    this.tvUnitV = tvUnitV;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePricesVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePricesVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens by hand below, and attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.course_prices_vertical_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePricesVerticalLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    // Lookups start below rootView and run in field order, so a missing img_coin_v is reported
    // even if later views are missing too.
    missingId: {
      id = R.id.img_coin_v;
      AppCompatImageView imgCoinV = ViewBindings.findChildViewById(rootView, id);
      if (imgCoinV == null) {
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

      id = R.id.tv_unit_v;
      AppCompatTextView tvUnitV = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitV == null) {
        break missingId;
      }

      // Reached only when all four children were found; a root of another type throws
      // ClassCastException here.
      return new CoursePricesVerticalLayoutBinding((LinearLayoutCompat) rootView, imgCoinV,
          tvCoursePrices, tvUnderlinedPrices, tvUnitV);
    }
    // id still holds the id whose lookup failed, for example tv_unit_v, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
