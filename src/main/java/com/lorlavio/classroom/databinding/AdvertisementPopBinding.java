/*
 * Binds the views of the advertisement_pop layout to typed fields. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up five required child views by id and
 * returns a binding holding them with the root, or throws when one is absent. Callers read the
 * public final fields to reach the banner, the two image views, the row layout and the text view,
 * and use getRoot to place or show the whole tree.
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
import com.youth.banner.Banner;

public final class AdvertisementPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner advertisementBanner;

  @NonNull
  public final AppCompatImageView checkBoxSelector;

  @NonNull
  public final AppCompatImageView icCircleClose;

  @NonNull
  public final LinearLayoutCompat llCheckBox;

  @NonNull
  public final AppCompatTextView tvNotRemindAgain;

  private AdvertisementPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner advertisementBanner, @NonNull AppCompatImageView checkBoxSelector,
      @NonNull AppCompatImageView icCircleClose, @NonNull LinearLayoutCompat llCheckBox,
      @NonNull AppCompatTextView tvNotRemindAgain) {
    this.rootView = rootView;
    this.advertisementBanner = advertisementBanner;
    this.checkBoxSelector = checkBoxSelector;
    this.icCircleClose = icCircleClose;
    this.llCheckBox = llCheckBox;
    this.tvNotRemindAgain = tvNotRemindAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisementPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertisementPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching, because inflating with attach set to true would
    // return parent instead of the layout's root, and bind would then search from the wrong view;
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.advertisement_pop, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisementPopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.advertisement_banner;
      Banner advertisementBanner = ViewBindings.findChildViewById(rootView, id);
      if (advertisementBanner == null) {
        break missingId;
      }

      id = R.id.check_box_selector;
      AppCompatImageView checkBoxSelector = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSelector == null) {
        break missingId;
      }

      id = R.id.ic_circle_close;
      AppCompatImageView icCircleClose = ViewBindings.findChildViewById(rootView, id);
      if (icCircleClose == null) {
        break missingId;
      }

      id = R.id.ll_check_box;
      LinearLayoutCompat llCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (llCheckBox == null) {
        break missingId;
      }

      id = R.id.tv_not_remind_again;
      AppCompatTextView tvNotRemindAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvNotRemindAgain == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AdvertisementPopBinding((ConstraintLayout) rootView, advertisementBanner,
          checkBoxSelector, icCircleClose, llCheckBox, tvNotRemindAgain);
    }
    // id still holds the value set just before the failed lookup; for example, a missing
    // ll_check_box yields a name of the form <package>:id/ll_check_box in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
