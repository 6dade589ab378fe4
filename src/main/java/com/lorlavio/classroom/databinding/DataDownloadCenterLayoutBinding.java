/*
 * Binds the data_download_center_layout screen section to its tab strip, its CustomViewPager, a
 * title text view and a "more" text view, all held in a ConstraintLayout root. Callers either
 * inflate, which inflates without attaching, optionally adds to the parent and then binds, or call
 * bind on an existing view. bind requires all four children. It stops at the first missing one and
 * reports it, so a successful binding exposes four non-null views and the root.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.ui.view.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public final class DataDownloadCenterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout dataDownloadTabLayout;

  @NonNull
  public final CustomViewPager dataDownloadViewPager;

  @NonNull
  public final AppCompatTextView tvDataCenterMore;

  @NonNull
  public final AppCompatTextView tvDataDownloadTitle;

  private DataDownloadCenterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout dataDownloadTabLayout, @NonNull CustomViewPager dataDownloadViewPager,
      @NonNull AppCompatTextView tvDataCenterMore, @NonNull AppCompatTextView tvDataDownloadTitle) {
    this.rootView = rootView;
    this.dataDownloadTabLayout = dataDownloadTabLayout;
    this.dataDownloadViewPager = dataDownloadViewPager;
    this.tvDataCenterMore = tvDataCenterMore;
    this.tvDataDownloadTitle = tvDataDownloadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataDownloadCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataDownloadCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only; attaching happens on the next
    // lines, and only when requested with a non-null parent.
    View root = inflater.inflate(R.layout.data_download_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataDownloadCenterLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      // Each of the four lookups sets id before searching. If, say, the tab layout exists but the
      // pager does not, the loop breaks with id equal to data_download_viewPager.
      id = R.id.data_download_tabLayout;
      TabLayout dataDownloadTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataDownloadTabLayout == null) {
        break missingId;
      }

      id = R.id.data_download_viewPager;
      // The generic findChildViewById return is assigned directly, so a view with this id but
      // another class fails with ClassCastException rather than the missing-view error.
      CustomViewPager dataDownloadViewPager = ViewBindings.findChildViewById(rootView, id);
      if (dataDownloadViewPager == null) {
        break missingId;
      }

      id = R.id.tv_data_center_more;
      AppCompatTextView tvDataCenterMore = ViewBindings.findChildViewById(rootView, id);
      if (tvDataCenterMore == null) {
        break missingId;
      }

      id = R.id.tv_data_download_title;
      AppCompatTextView tvDataDownloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDataDownloadTitle == null) {
        break missingId;
      }

      // Constructor arguments follow the field order. The root is cast here, after all children
      // are found, so a non-ConstraintLayout root still fails only once the children are present.
      return new DataDownloadCenterLayoutBinding((ConstraintLayout) rootView, dataDownloadTabLayout,
          dataDownloadViewPager, tvDataCenterMore, tvDataDownloadTitle);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
