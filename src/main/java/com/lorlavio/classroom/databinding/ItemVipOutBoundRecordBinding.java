/*
 * Gives typed access to three text views, bill count, bill name and time, in the
 * item_vip_out_bound_record layout, whose root is a ConstraintLayout. Both inflate overloads
 * inflate the layout and pass its root to bind, which also accepts a view inflated elsewhere. bind
 * returns an instance only when all three children are found; otherwise it throws, naming the
 * first missing id.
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

public final class ItemVipOutBoundRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvBillCount;

  @NonNull
  public final AppCompatTextView tvBillName;

  @NonNull
  public final AppCompatTextView tvTime;

  private ItemVipOutBoundRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvBillCount, @NonNull AppCompatTextView tvBillName,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.tvBillCount = tvBillCount;
    this.tvBillName = tvBillName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipOutBoundRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no parent-derived layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipOutBoundRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root, which bind needs; any attachment
    // happens next, by hand.
    View root = inflater.inflate(R.layout.item_vip_out_bound_record, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipOutBoundRecordBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.tv_bill_count;
      AppCompatTextView tvBillCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBillCount == null) {
        break missingId;
      }

      id = R.id.tv_bill_name;
      AppCompatTextView tvBillName = ViewBindings.findChildViewById(rootView, id);
      if (tvBillName == null) {
        break missingId;
      }

      // Checked last: a layout lacking both tv_bill_name and tv_time reports only tv_bill_name.
      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new ItemVipOutBoundRecordBinding((ConstraintLayout) rootView, tvBillCount, tvBillName,
          tvTime);
    }
    // getResourceName gives the package:type/entry form, so the message names the missing view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
