/*
 * Binds the activity_network_request_log layout through view binding rather than data binding,
 * holding the ConstraintLayout root and six child views found by id. Callers either inflate, which
 * delegates to bind, or call bind directly on an already inflated view. bind looks up each id in
 * turn and builds the object only when all six are present; otherwise it throws with the name of
 * the first id not found. No state is kept beyond the final view references.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class ActivityNetworkRequestLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final LinearLayoutCompat llSearchBar;

  @NonNull
  public final RecyclerView rvLogs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvClearFilter;

  @NonNull
  public final AppCompatTextView tvFilter;

  /**
   * Private so instances come only from bind, which checks that every argument was found in the
   * tree.
   */
  private ActivityNetworkRequestLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull LinearLayoutCompat llSearchBar,
      @NonNull RecyclerView rvLogs, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvClearFilter, @NonNull AppCompatTextView tvFilter) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llSearchBar = llSearchBar;
    this.rvLogs = rvLogs;
    this.toolbar = toolbar;
    this.tvClearFilter = tvClearFilter;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityNetworkRequestLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkRequestLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so the returned root is the
    // layout's own root, never the parent; with attachToParent true a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_network_request_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkRequestLogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the id that was not found; lookups run in a fixed order, so only the first absent
    // view is reported.
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_bar;
      LinearLayoutCompat llSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBar == null) {
        break missingId;
      }

      id = R.id.rv_logs;
      RecyclerView rvLogs = ViewBindings.findChildViewById(rootView, id);
      if (rvLogs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_clear_filter;
      AppCompatTextView tvClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvClearFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      AppCompatTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // The cast assumes the given root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ActivityNetworkRequestLogBinding((ConstraintLayout) rootView, etSearch, llSearchBar,
          rvLogs, toolbar, tvClearFilter, tvFilter);
    }
    // Turns the numeric id into its resource name for the message, so an absent view surfaces here
    // as a NullPointerException rather than as a null field later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
