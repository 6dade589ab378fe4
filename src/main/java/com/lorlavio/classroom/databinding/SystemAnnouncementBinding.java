package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.ui.CustomScrollView;

/**
 * A view binding class for the system_announcement.xml layout file.
 */
public final class SystemAnnouncementBinding implements ViewBinding {

  /**
   * Accessed only through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBtn;

  @NonNull
  public final CustomScrollView slvIntroduction;

  @NonNull
  public final AppCompatTextView tvAnnouncementIntroduction;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvTitle;

  private SystemAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBtn, @NonNull CustomScrollView slvIntroduction,
      @NonNull AppCompatTextView tvAnnouncementIntroduction, @NonNull TextView tvButton,
      @NonNull TextView tvTitle) {
    // Private constructor. bind passes only non-null views.
    this.rootView = rootView;
    this.clBtn = clBtn;
    this.slvIntroduction = slvIntroduction;
    this.tvAnnouncementIntroduction = tvAnnouncementIntroduction;
    this.tvButton = tvButton;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root view of the layout.
   * 
   * @return The root view of the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate this layout without a parent.
   * @param inflater The LayoutInflater used to inflate the view.
   * @return A new SystemAnnouncementBinding instance.
   */
  @NonNull
  public static SystemAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no layout params are derived for the root.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate this layout.
   * The inflated view is added to the parent only if attachToParent is true.
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent The parent view to attach the inflated view to.
   * @param attachToParent Whether to attach the inflated view to the parent view.
   * @return A new SystemAnnouncementBinding instance.
   */
  @NonNull
  public static SystemAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. false defers attaching to the check below.
    View root = inflater.inflate(R.layout.system_announcement, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the child views of an already inflated root view.
   * @param rootView The inflated root view.
   * @return A new SystemAnnouncementBinding instance.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static SystemAnnouncementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Lookups stop at the first missing view in this order, and that view's id is reported.
    missingId: {
      id = R.id.cl_btn;
      ConstraintLayout clBtn = ViewBindings.findChildViewById(rootView, id);
      if (clBtn == null) {
        break missingId;
      }

      id = R.id.slv_introduction;
      // The generic lookup result is cast here, so a view under slv_introduction that is not a
      // CustomScrollView throws ClassCastException.
      CustomScrollView slvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (slvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_announcement_introduction;
      AppCompatTextView tvAnnouncementIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of system_announcement is not a ConstraintLayout.
      return new SystemAnnouncementBinding((ConstraintLayout) rootView, clBtn, slvIntroduction,
          tvAnnouncementIntroduction, tvButton, tvTitle);
    }
    // Only a break lands here. id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
