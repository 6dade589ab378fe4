/*
 * Binds the fragment_scan_code_result layout. Both inflate overloads end in bind, which finds
 * eight required children by ID. bind throws a NullPointerException naming the first missing one,
 * or else wraps them with the ConstraintLayout root that getRoot returns.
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

public final class FragmentScanCodeResultBinding implements ViewBinding {
  /**
   * Root handed to bind; getRoot returns this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csTitle;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final LinearLayoutCompat llScanTop;

  @NonNull
  public final AppCompatTextView tvBackCamera;

  @NonNull
  public final AppCompatTextView tvBackHome;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvScanResult;

  @NonNull
  public final AppCompatTextView tvTips;

  private FragmentScanCodeResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csTitle, @NonNull AppCompatImageView imgBack,
      @NonNull LinearLayoutCompat llScanTop, @NonNull AppCompatTextView tvBackCamera,
      @NonNull AppCompatTextView tvBackHome, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvScanResult, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.csTitle = csTitle;
    this.imgBack = imgBack;
    this.llScanTop = llScanTop;
    this.tvBackCamera = tvBackCamera;
    this.tvBackHome = tvBackHome;
    this.tvName = tvName;
    this.tvScanResult = tvScanResult;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanCodeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanCodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the layout root. Attaching is left
    // to addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_scan_code_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanCodeResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each lookup stores its ID in id first, so the exception names the first missing child in
    // this order. For example, when ll_scan_top and tv_tips are both absent, the message names
    // ll_scan_top and later lookups are skipped.
    missingId: {
      id = R.id.cs_title;
      ConstraintLayout csTitle = ViewBindings.findChildViewById(rootView, R.id.cs_title);
      if (csTitle == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, R.id.img_back);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_scan_top;
      LinearLayoutCompat llScanTop = ViewBindings.findChildViewById(rootView, R.id.ll_scan_top);
      if (llScanTop == null) {
        break missingId;
      }

      id = R.id.tv_back_camera;
      // The cast to AppCompatTextView happens on assignment, so a view of another type under
      // tv_back_camera throws ClassCastException here.
      AppCompatTextView tvBackCamera = ViewBindings.findChildViewById(rootView, R.id.tv_back_camera);
      if (tvBackCamera == null) {
        break missingId;
      }

      id = R.id.tv_back_home;
      AppCompatTextView tvBackHome = ViewBindings.findChildViewById(rootView, R.id.tv_back_home);
      if (tvBackHome == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_scan_result;
      AppCompatTextView tvScanResult = ViewBindings.findChildViewById(rootView, R.id.tv_scan_result);
      if (tvScanResult == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      // The bound view must be a ConstraintLayout, or this cast throws after all eight lookups
      // have passed.
      return new FragmentScanCodeResultBinding((ConstraintLayout) rootView, csTitle, imgBack,
          llScanTop, tvBackCamera, tvBackHome, tvName, tvScanResult, tvTips);
    }
    // Only a break reaches here; getResourceName converts the numeric ID to its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
