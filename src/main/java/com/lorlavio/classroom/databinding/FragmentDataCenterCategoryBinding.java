/*
 * Wraps the fragment_data_center_category layout in an object whose final fields give typed access
 * to its empty-view binding, a SmartRefreshLayout and a RecyclerView. Both inflate methods end in
 * bind, and bind can also take a view inflated elsewhere. bind looks up each required child and
 * either returns a complete binding or throws, so a caller never receives a half-filled instance.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDataCenterCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyViewLayoutBinding emptyViewLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rightDynamicCategory;

  /**
   * Private, so bind is the only way to build an instance; each field is set once here and cannot
   * change afterwards.
   */
  private FragmentDataCenterCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyViewLayoutBinding emptyViewLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rightDynamicCategory) {
    this.rootView = rootView;
    this.emptyViewLayout = emptyViewLayout;
    this.refreshLayout = refreshLayout;
    this.rightDynamicCategory = rightDynamicCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataCenterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflated root gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataCenterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only lets it build matching layout params.
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_data_center_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataCenterCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first missing id in the
    // order below. For example, if empty_view_layout is found but refreshLayout is not, the thrown
    // message ends in id/refreshLayout.
    missingId: {
      id = R.id.empty_view_layout;
      View emptyViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLayout == null) {
        break missingId;
      }
      EmptyViewLayoutBinding binding_emptyViewLayout = EmptyViewLayoutBinding.bind(emptyViewLayout);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.right_dynamic_category;
      RecyclerView rightDynamicCategory = ViewBindings.findChildViewById(rootView, id);
      if (rightDynamicCategory == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new FragmentDataCenterCategoryBinding((ConstraintLayout) rootView,
          binding_emptyViewLayout, refreshLayout, rightDynamicCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
