/*
 * Wraps the floating stop-time card, whose root is a ShadowLayout, in typed references to its
 * close icon, settings row and time text. Both inflate overloads end in bind, which needs all
 * three children and otherwise throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lihang.ShadowLayout;

public final class LayoutStopFloatBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayoutCompat llIntoSetting;

  @NonNull
  public final AppCompatTextView tvStopTime;

  private LayoutStopFloatBinding(@NonNull ShadowLayout rootView, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayoutCompat llIntoSetting, @NonNull AppCompatTextView tvStopTime) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llIntoSetting = llIntoSetting;
    this.tvStopTime = tvStopTime;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStopFloatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStopFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params; attaching is
    // then done by hand.
    View root = inflater.inflate(R.layout.layout_stop_float, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise addView is called on null
      // and throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStopFloatBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_close;
      // findChildViewById searches the children below rootView, not rootView itself; a root that
      // is not a ViewGroup makes this first lookup fail, so iv_close is reported.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_into_Setting;
      LinearLayoutCompat llIntoSetting = ViewBindings.findChildViewById(rootView, id);
      if (llIntoSetting == null) {
        break missingId;
      }

      id = R.id.tv_stop_time;
      AppCompatTextView tvStopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTime == null) {
        break missingId;
      }

      // The cast requires the root to be a ShadowLayout; any other root type throws
      // ClassCastException here.
      return new LayoutStopFloatBinding((ShadowLayout) rootView, ivClose, llIntoSetting, tvStopTime);
    }
    // The name has the form package:id/name, for example "Missing required view with ID:
    // com.lorlavio.classroom:id/tv_stop_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
