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

/**
 * A view binding class for the layout {@code view_cast_panel_title_bar.xml}.
 */
public final class ViewCastPanelTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view binding field for a view with the id {@code ivRefresh}.
   */
  @NonNull
  public final AppCompatImageView ivRefresh;

  /**
   * A view binding field for a view with the id {@code tvHelp}.
   */
  @NonNull
  public final AppCompatTextView tvHelp;

  /**
   * A view binding field for a view with the id {@code tvTitle}.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewCastPanelTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRefresh, @NonNull AppCompatTextView tvHelp,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.tvHelp = tvHelp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCastPanelTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCastPanelTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated without attaching so the binding is built from the view itself;
    // attaching, if asked, happens afterwards.
    View root = inflater.inflate(R.layout.view_cast_panel_title_bar, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws if any required child is absent, naming the first one missing in the order checked
   * below.
   */
  @NonNull
  public static ViewCastPanelTitleBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivRefresh;
      AppCompatImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      AppCompatTextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ViewCastPanelTitleBarBinding((ConstraintLayout) rootView, ivRefresh, tvHelp,
          tvTitle);
    }
    // id holds the last one assigned, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
