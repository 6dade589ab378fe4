/*
 * Binds the fragment_city_select layout, giving final, typed access to its ConstraintLayout root
 * and 13 child views: two ConstraintLayouts, an edit text, three image views, a
 * LinearLayoutCompat, a RecyclerView, a ShadowLayout and four text views. inflate always inflates
 * without letting the inflater attach, adds the root to parent itself when asked, and then calls
 * bind. bind fetches each id in a fixed order and stops at the first view it cannot find, throwing
 * with that view's resource name. Otherwise it passes all 13 views to the private constructor.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lihang.ShadowLayout;

public final class FragmentCitySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchLocation;

  @NonNull
  public final ConstraintLayout clTopLocation;

  /**
   * Typed as the AppCompat edit text, so the view under edit_sear_location must be one for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatEditText editSearLocation;

  @NonNull
  public final AppCompatImageView icAutoLocation;

  @NonNull
  public final AppCompatImageView icEditClear;

  @NonNull
  public final AppCompatImageView icSearch;

  @NonNull
  public final LinearLayoutCompat llStartLocation;

  /**
   * Its id is recyclerView in camel case rather than the snake case of the others, and bind looks
   * it up as R.id.recyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * ShadowLayout comes from a third-party library, so the view with id sl_location must be an
   * instance of that library's class.
   */
  @NonNull
  public final ShadowLayout slLocation;

  @NonNull
  public final AppCompatTextView tvCurrentCity;

  @NonNull
  public final AppCompatTextView tvDescribe;

  @NonNull
  public final AppCompatTextView tvNotSet;

  @NonNull
  public final AppCompatTextView tvStartLocation;

  /**
   * Private, so instances come only from bind after each argument has been null-checked; several
   * parameters share a type, so the call in bind must keep this exact order or views end up in the
   * wrong fields without a compile error.
   */
  private FragmentCitySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchLocation, @NonNull ConstraintLayout clTopLocation,
      @NonNull AppCompatEditText editSearLocation, @NonNull AppCompatImageView icAutoLocation,
      @NonNull AppCompatImageView icEditClear, @NonNull AppCompatImageView icSearch,
      @NonNull LinearLayoutCompat llStartLocation, @NonNull RecyclerView recyclerView,
      @NonNull ShadowLayout slLocation, @NonNull AppCompatTextView tvCurrentCity,
      @NonNull AppCompatTextView tvDescribe, @NonNull AppCompatTextView tvNotSet,
      @NonNull AppCompatTextView tvStartLocation) {
    this.rootView = rootView;
    this.clSearchLocation = clSearchLocation;
    this.clTopLocation = clTopLocation;
    this.editSearLocation = editSearLocation;
    this.icAutoLocation = icAutoLocation;
    this.icEditClear = icEditClear;
    this.icSearch = icSearch;
    this.llStartLocation = llStartLocation;
    this.recyclerView = recyclerView;
    this.slLocation = slLocation;
    this.tvCurrentCity = tvCurrentCity;
    this.tvDescribe = tvDescribe;
    this.tvNotSet = tvNotSet;
    this.tvStartLocation = tvStartLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams during inflation; if attachToParent is true and parent is
   * null, addView throws NullPointerException, and if bind later fails, the root stays attached.
   */
  @NonNull
  public static FragmentCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_city_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCitySelectBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Success returns from inside the block, so control only falls past its end after a break,
    // with id holding the id that failed; for instance, a missing ic_search leaves id at
    // R.id.ic_search, and the seven lookups after it never run.
    missingId: {
      id = R.id.cl_search_location;
      ConstraintLayout clSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (clSearchLocation == null) {
        break missingId;
      }

      id = R.id.cl_top_location;
      ConstraintLayout clTopLocation = ViewBindings.findChildViewById(rootView, id);
      if (clTopLocation == null) {
        break missingId;
      }

      id = R.id.edit_sear_location;
      AppCompatEditText editSearLocation = ViewBindings.findChildViewById(rootView, id);
      if (editSearLocation == null) {
        break missingId;
      }

      id = R.id.ic_auto_location;
      AppCompatImageView icAutoLocation = ViewBindings.findChildViewById(rootView, id);
      if (icAutoLocation == null) {
        break missingId;
      }

      id = R.id.ic_edit_clear;
      AppCompatImageView icEditClear = ViewBindings.findChildViewById(rootView, id);
      if (icEditClear == null) {
        break missingId;
      }

      id = R.id.ic_search;
      AppCompatImageView icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      id = R.id.ll_start_location;
      LinearLayoutCompat llStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (llStartLocation == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sl_location;
      ShadowLayout slLocation = ViewBindings.findChildViewById(rootView, id);
      if (slLocation == null) {
        break missingId;
      }

      id = R.id.tv_current_city;
      AppCompatTextView tvCurrentCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCity == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      AppCompatTextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_not_set;
      AppCompatTextView tvNotSet = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSet == null) {
        break missingId;
      }

      id = R.id.tv_start_location;
      AppCompatTextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLocation == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new FragmentCitySelectBinding((ConstraintLayout) rootView, clSearchLocation,
          clTopLocation, editSearLocation, icAutoLocation, icEditClear, icSearch, llStartLocation,
          recyclerView, slLocation, tvCurrentCity, tvDescribe, tvNotSet, tvStartLocation);
    }
    // getResourceName gives the package:type/entry form of id, so the NullPointerException message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
