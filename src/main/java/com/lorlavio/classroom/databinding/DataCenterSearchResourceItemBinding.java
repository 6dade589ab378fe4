/*
 * Binds a search-result row from the data_center_search_resource_item layout to typed fields for
 * its gray icon and result text; the root ConstraintLayout also serves as clSearch. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up each child by id and
 * builds the instance through the private constructor, so every public field is non-null once a
 * binding exists.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class DataCenterSearchResourceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final AppCompatImageView ivSearchGray;

  @NonNull
  public final AppCompatTextView tvSearchResult;

  private DataCenterSearchResourceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull AppCompatImageView ivSearchGray,
      @NonNull AppCompatTextView tvSearchResult) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.ivSearchGray = ivSearchGray;
    this.tvSearchResult = tvSearchResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataCenterSearchResourceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataCenterSearchResourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so a non-null parent only supplies layout params. The manual
    // addView does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.data_center_search_resource_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataCenterSearchResourceItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    ConstraintLayout clSearch = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_search_gray;
      // findChildViewById searches rootView's descendants and yields null when none has the id; a
      // null here ends the block early.
      AppCompatImageView ivSearchGray = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchGray == null) {
        break missingId;
      }

      id = R.id.tv_search_result;
      AppCompatTextView tvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResult == null) {
        break missingId;
      }

      // clSearch and rootView refer to the same view object, since both come from casting the
      // root.
      return new DataCenterSearchResourceItemBinding((ConstraintLayout) rootView, clSearch,
          ivSearchGray, tvSearchResult);
    }
    // Reached only through a break. id names the first lookup that failed, so a missing
    // tv_search_result puts that view's full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
