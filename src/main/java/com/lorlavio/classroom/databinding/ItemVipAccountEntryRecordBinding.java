/*
 * Gives typed access to two text views, bill count and bill name, inside the
 * item_vip_account_entry_record layout, whose root is a ConstraintLayout. Both inflate overloads
 * inflate the layout and hand its root to bind, which also accepts a view inflated elsewhere. bind
 * either returns a fully populated instance or throws, naming the first child it could not find.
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

public final class ItemVipAccountEntryRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvBillCount;

  @NonNull
  public final AppCompatTextView tvBillName;

  private ItemVipAccountEntryRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvBillCount, @NonNull AppCompatTextView tvBillName) {
    this.rootView = rootView;
    this.tvBillCount = tvBillCount;
    this.tvBillName = tvBillName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipAccountEntryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller adds the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipAccountEntryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with false as the last argument lets the inflater build layout params for
    // that parent while still returning the layout's own root.
    View root = inflater.inflate(R.layout.item_vip_account_entry_record, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipAccountEntryRecordBinding bind(@NonNull View rootView) {
    // Lookups run count first, then name; if both are missing only the count id is reported,
    // because the block exits on the first failure.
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

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ItemVipAccountEntryRecordBinding((ConstraintLayout) rootView, tvBillCount,
          tvBillName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
