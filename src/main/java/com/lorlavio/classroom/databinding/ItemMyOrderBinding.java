/*
 * Holds typed references to the views of the item_my_order layout, whose root is a
 * ConstraintLayout holding containers, an icon, an ORecyclerView and several text views. inflate
 * creates the layout and passes its root to bind. bind looks up each child by id in a fixed order
 * and either builds the holder or throws, naming the first id that was not found. getRoot returns
 * the same root that bind cast.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.widget.ORecyclerView;

public final class ItemMyOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csPayInfo;

  @NonNull
  public final AppCompatImageView imgCopy;

  @NonNull
  public final LinearLayoutCompat llOrderInfo;

  @NonNull
  public final ORecyclerView rvGood;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvOrderNum;

  @NonNull
  public final AppCompatTextView tvOrderStatus;

  @NonNull
  public final AppCompatTextView tvOrderType;

  @NonNull
  public final AppCompatTextView tvPayTips;

  /**
   * Private, so bind is the only way to get an instance, and only after all ten lookups have
   * succeeded.
   */
  private ItemMyOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csPayInfo, @NonNull AppCompatImageView imgCopy,
      @NonNull LinearLayoutCompat llOrderInfo, @NonNull ORecyclerView rvGood,
      @NonNull AppCompatTextView tvAction, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvOrderNum, @NonNull AppCompatTextView tvOrderStatus,
      @NonNull AppCompatTextView tvOrderType, @NonNull AppCompatTextView tvPayTips) {
    this.rootView = rootView;
    this.csPayInfo = csPayInfo;
    this.imgCopy = imgCopy;
    this.llOrderInfo = llOrderInfo;
    this.rvGood = rvGood;
    this.tvAction = tvAction;
    this.tvAmount = tvAmount;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderType = tvOrderType;
    this.tvPayTips = tvPayTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below; attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores id before its lookup, so a break leaves id holding exactly the view that
    // was not found.
    missingId: {
      id = R.id.cs_pay_info;
      ConstraintLayout csPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (csPayInfo == null) {
        break missingId;
      }

      id = R.id.img_copy;
      AppCompatImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.ll_order_info;
      LinearLayoutCompat llOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderInfo == null) {
        break missingId;
      }

      id = R.id.rv_good;
      // findChildViewById casts to the requested type, so a view of another class with this id
      // fails here with ClassCastException rather than returning null.
      ORecyclerView rvGood = ViewBindings.findChildViewById(rootView, id);
      if (rvGood == null) {
        break missingId;
      }

      id = R.id.tv_action;
      AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      AppCompatTextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      AppCompatTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      AppCompatTextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_pay_tips;
      AppCompatTextView tvPayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTips == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a missing child is reported
      // before a wrong root type.
      return new ItemMyOrderBinding((ConstraintLayout) rootView, csPayInfo, imgCopy, llOrderInfo,
          rvGood, tvAction, tvAmount, tvOrderNum, tvOrderStatus, tvOrderType, tvPayTips);
    }
    // Example: if cs_pay_info and img_copy are found but ll_order_info is not, id holds
    // R.id.ll_order_info and the message ends with its full name, in the form
    // package:id/ll_order_info.
    String missingId = rootView.getResources().getResourceName(id);
    // Later lookups are never tried, so only the first missing view appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
