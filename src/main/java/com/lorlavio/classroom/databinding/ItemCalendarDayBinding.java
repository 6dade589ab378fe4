/*
 * Wraps the item_calendar_day layout so callers get typed references to its seven child views
 * instead of looking each one up by id. Either inflate overload builds the view tree and passes it
 * to bind. bind can also be called directly on a view inflated elsewhere. It resolves every child
 * once, and then the private constructor stores them. The binding only holds the views and keeps
 * no other state.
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
import com.lihang.ShadowLayout;

/**
 * Each public field points at a view found under the root, and every one is non-null once
 * construction succeeds.
 */
public final class ItemCalendarDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCalendar;

  @NonNull
  public final View clickView;

  @NonNull
  public final AppCompatImageView ivComplete;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvWeek;

  /**
   * Private so that bind is the only way in, which means every argument was found before the
   * object exists.
   */
  private ItemCalendarDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCalendar, @NonNull View clickView,
      @NonNull AppCompatImageView ivComplete, @NonNull ShadowLayout shadowLayout,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvWeek) {
    this.rootView = rootView;
    this.clCalendar = clCalendar;
    this.clickView = clickView;
    this.ivComplete = ivComplete;
    this.shadowLayout = shadowLayout;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, so the result is
    // the layout root rather than the parent. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labelled block: a failed lookup breaks out to the code after it and skips the constructor.
    // For example, if tv_date is absent, the first four lookups succeed, id is left at
    // R.id.tv_date, and the exception names that view.
    missingId: {
      id = R.id.cl_calendar;
      ConstraintLayout clCalendar = ViewBindings.findChildViewById(rootView, id);
      if (clCalendar == null) {
        break missingId;
      }

      id = R.id.clickView;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.iv_complete;
      AppCompatImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_week;
      AppCompatTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The inflated root must be a ConstraintLayout; any other type throws ClassCastException
      // here, after all children were found.
      return new ItemCalendarDayBinding((ConstraintLayout) rootView, clCalendar, clickView,
          ivComplete, shadowLayout, tvDate, tvStatus, tvWeek);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
