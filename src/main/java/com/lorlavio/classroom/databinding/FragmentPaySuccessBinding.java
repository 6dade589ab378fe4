/*
 * Holds typed references to the views of the pay-success layout, so callers can reach them without
 * repeated lookups. The inflate overloads build the view tree from R.layout.fragment_pay_success,
 * optionally add it to a parent, and pass the root to bind. bind looks up seventeen child views by
 * ID in a fixed order. It then either builds the object through the private constructor or throws
 * on the first ID it cannot find. Every field is final and set once, so an instance always points
 * at the one tree it was built from.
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

public final class FragmentPaySuccessBinding implements ViewBinding {
/**
 * Private and reachable only through getRoot, whose return type is narrowed from View to
 * ConstraintLayout.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ConstraintLayout csCreateTime;

@NonNull
public final ConstraintLayout csLogo;

@NonNull
public final ConstraintLayout csOrderNum;

@NonNull
public final ConstraintLayout csPayWay;

@NonNull
public final ConstraintLayout csTop;

@NonNull
public final AppCompatImageView imgBack;

@NonNull
public final AppCompatImageView imgDash;

@NonNull
public final AppCompatImageView imgLogo;

@NonNull
public final LinearLayoutCompat llContactCustomer;

@NonNull
public final LinearLayoutCompat llPrice;

@NonNull
public final AppCompatTextView tvCheckOrder;

@NonNull
public final AppCompatTextView tvCreateTime;

@NonNull
public final AppCompatTextView tvOrderNum;

@NonNull
public final AppCompatTextView tvPaySuccess;

@NonNull
public final AppCompatTextView tvPayWay;

@NonNull
public final AppCompatTextView tvStartLearn;

@NonNull
public final AppCompatTextView tvTotalAmount;

/**
 * Private, so instances come only from bind, which passes each argument only after its lookup
 * returned non-null.
 */
private FragmentPaySuccessBinding(@NonNull final ConstraintLayout rootView,
        @NonNull final ConstraintLayout csCreateTime, @NonNull final ConstraintLayout csLogo,
        @NonNull final ConstraintLayout csOrderNum, @NonNull final ConstraintLayout csPayWay,
        @NonNull final ConstraintLayout csTop, @NonNull final AppCompatImageView imgBack,
        @NonNull final AppCompatImageView imgDash, @NonNull final AppCompatImageView imgLogo,
        @NonNull final LinearLayoutCompat llContactCustomer,
        @NonNull final LinearLayoutCompat llPrice, @NonNull final AppCompatTextView tvCheckOrder,
        @NonNull final AppCompatTextView tvCreateTime, @NonNull final AppCompatTextView tvOrderNum,
        @NonNull final AppCompatTextView tvPaySuccess, @NonNull final AppCompatTextView tvPayWay,
        @NonNull final AppCompatTextView tvStartLearn,
        @NonNull final AppCompatTextView tvTotalAmount) {
    this.rootView = rootView;
    this.csCreateTime = csCreateTime;
    this.csLogo = csLogo;
    this.csOrderNum = csOrderNum;
    this.csPayWay = csPayWay;
    this.csTop = csTop;
    this.imgBack = imgBack;
    this.imgDash = imgDash;
    this.imgLogo = imgLogo;
    this.llContactCustomer = llContactCustomer;
    this.llPrice = llPrice;
    this.tvCheckOrder = tvCheckOrder;
    this.tvCreateTime = tvCreateTime;
    this.tvOrderNum = tvOrderNum;
    this.tvPaySuccess = tvPaySuccess;
    this.tvPayWay = tvPayWay;
    this.tvStartLearn = tvStartLearn;
    this.tvTotalAmount = tvTotalAmount;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

/**
 * Passes a null parent, so the root gets no layout params from a container and is not attached;
 * the caller must add it to a hierarchy.
 */
@NonNull
public static FragmentPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

/**
 * parent is dereferenced only when attachToParent is true, so a null parent works only with false.
 * A non-null parent with false still lets the inflater derive layout params from the parent.
 */
@NonNull
public static FragmentPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater.inflate would otherwise return the parent
    // rather than the new root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_pay_success, parent, false);
    if (attachToParent) {
        // Adding the root after inflation matches inflating with attachToRoot true, while root
        // remains the returned view.
        parent.addView(root);
    }
    return bind(root);
}

/**
 * Throws NullPointerException naming the resource if a required child is absent. Throws
 * ClassCastException if a found view or rootView has a type other than the one declared here.
 */
@NonNull
public static FragmentPaySuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Any break skips the return and lands on the throw below, with id still holding the failing
    // ID. For example, if cs_order_num is absent, cs_create_time and cs_logo resolve, the third
    // check breaks, and the message names R.id.cs_order_num.
    missingId: {
        // findChildViewById searches rootView's descendants. Its generic result is cast to the
        // variable's declared type, so a view with this ID but another class fails here.
        id = R.id.cs_create_time;
        ConstraintLayout csCreateTime = ViewBindings.findChildViewById(rootView, id);
        if (csCreateTime == null) {
            break missingId;
        }

        id = R.id.cs_logo;
        ConstraintLayout csLogo = ViewBindings.findChildViewById(rootView, id);
        if (csLogo == null) {
            break missingId;
        }

        id = R.id.cs_order_num;
        ConstraintLayout csOrderNum = ViewBindings.findChildViewById(rootView, id);
        if (csOrderNum == null) {
            break missingId;
        }

        id = R.id.cs_pay_way;
        ConstraintLayout csPayWay = ViewBindings.findChildViewById(rootView, id);
        if (csPayWay == null) {
            break missingId;
        }

        id = R.id.cs_top;
        ConstraintLayout csTop = ViewBindings.findChildViewById(rootView, id);
        if (csTop == null) {
            break missingId;
        }

        id = R.id.img_back;
        AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
        if (imgBack == null) {
            break missingId;
        }

        id = R.id.img_dash;
        AppCompatImageView imgDash = ViewBindings.findChildViewById(rootView, id);
        if (imgDash == null) {
            break missingId;
        }

        id = R.id.img_logo;
        AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
        if (imgLogo == null) {
            break missingId;
        }

        id = R.id.ll_contact_customer;
        LinearLayoutCompat llContactCustomer = ViewBindings.findChildViewById(rootView, id);
        if (llContactCustomer == null) {
            break missingId;
        }

        id = R.id.ll_price;
        LinearLayoutCompat llPrice = ViewBindings.findChildViewById(rootView, id);
        if (llPrice == null) {
            break missingId;
        }

        id = R.id.tv_check_order;
        AppCompatTextView tvCheckOrder = ViewBindings.findChildViewById(rootView, id);
        if (tvCheckOrder == null) {
            break missingId;
        }

        id = R.id.tv_create_time;
        AppCompatTextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
        if (tvCreateTime == null) {
            break missingId;
        }

        id = R.id.tv_order_num;
        AppCompatTextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
        if (tvOrderNum == null) {
            break missingId;
        }

        id = R.id.tv_pay_success;
        AppCompatTextView tvPaySuccess = ViewBindings.findChildViewById(rootView, id);
        if (tvPaySuccess == null) {
            break missingId;
        }

        id = R.id.tv_pay_way;
        AppCompatTextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
        if (tvPayWay == null) {
            break missingId;
        }

        id = R.id.tv_start_learn;
        AppCompatTextView tvStartLearn = ViewBindings.findChildViewById(rootView, id);
        if (tvStartLearn == null) {
            break missingId;
        }

        id = R.id.tv_totalAmount;
        AppCompatTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
        if (tvTotalAmount == null) {
            break missingId;
        }

        // Runs only after all seventeen lookups succeed, so every argument meets the @NonNull
        // fields; only here is rootView cast to ConstraintLayout.
        return new FragmentPaySuccessBinding((ConstraintLayout) rootView, csCreateTime, csLogo,
                csOrderNum, csPayWay, csTop, imgBack, imgDash, imgLogo, llContactCustomer, llPrice,
                tvCheckOrder, tvCreateTime, tvOrderNum, tvPaySuccess, tvPayWay, tvStartLearn,
                tvTotalAmount);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // a readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
