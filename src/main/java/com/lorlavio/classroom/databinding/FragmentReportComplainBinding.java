/*
 * Holds typed references to the fragment_report_complain layout: a nested binding for the included
 * common title and three text views, under a ConstraintLayout root. inflate builds the tree,
 * attaches it only on request and delegates to bind. bind looks up each id in order, wraps the
 * title view with LayoutCommonTitleBinding.bind and passes the results to the private constructor.
 * If any view is missing, bind throws a NullPointerException naming the id that failed, so a
 * partly filled binding is never returned.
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

public final class FragmentReportComplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included title, not the title view itself; reach the title's children
   * through it.
   */
  @NonNull
  public final LayoutCommonTitleBinding commonTitle;

  @NonNull
  public final AppCompatTextView tvReportCompany;

  @NonNull
  public final AppCompatTextView tvReportEmail;

  @NonNull
  public final AppCompatTextView tvReportNumber;

  /**
   * Private, so only bind creates instances, after all four lookups have succeeded.
   */
  private FragmentReportComplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonTitleBinding commonTitle, @NonNull AppCompatTextView tvReportCompany,
      @NonNull AppCompatTextView tvReportEmail, @NonNull AppCompatTextView tvReportNumber) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.tvReportCompany = tvReportCompany;
    this.tvReportEmail = tvReportEmail;
    this.tvReportNumber = tvReportNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportComplainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand rather than by the inflater, because an attaching inflate would
    // return the parent, and bind must receive the layout root.
    View root = inflater.inflate(R.layout.fragment_report_complain, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportComplainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // common_title is checked first, so if it and any text view are both missing, the message
      // names common_title.
      id = R.id.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // Wrapping happens only after the null check. Any exception from inside
      // LayoutCommonTitleBinding.bind propagates directly rather than through the message below.
      LayoutCommonTitleBinding binding_commonTitle = LayoutCommonTitleBinding.bind(commonTitle);

      id = R.id.tv_report_company;
      AppCompatTextView tvReportCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvReportCompany == null) {
        break missingId;
      }

      id = R.id.tv_report_email;
      AppCompatTextView tvReportEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvReportEmail == null) {
        break missingId;
      }

      id = R.id.tv_report_number;
      AppCompatTextView tvReportNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvReportNumber == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a different root type throws
      // ClassCastException here, after every lookup has passed.
      return new FragmentReportComplainBinding((ConstraintLayout) rootView, binding_commonTitle,
          tvReportCompany, tvReportEmail, tvReportNumber);
    }
    // Turns the last id tried, the one whose lookup failed, into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
