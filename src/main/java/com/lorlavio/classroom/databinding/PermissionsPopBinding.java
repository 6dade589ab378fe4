/*
 * Gives typed access to the permissions_pop layout: a title, a description and two buttons, each
 * button made of a ShadowLayout container plus its label. inflate builds the tree without
 * attaching it, optionally adds it to the parent, then hands the root to bind. bind resolves all
 * six children by id in a fixed order, and the first one it cannot find aborts with an exception
 * naming that id. The root must be a ConstraintLayout, because bind casts it to that type.
 */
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
import com.lihang.ShadowLayout;

public final class PermissionsPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout slLeftButton;

  @NonNull
  public final ShadowLayout slRightButton;

  @NonNull
  public final AppCompatTextView tvDescribe;

  /**
   * Unlike the other labels this field is typed as a plain TextView, so only the TextView API is
   * reachable through it without a cast.
   */
  @NonNull
  public final TextView tvLeftButton;

  @NonNull
  public final AppCompatTextView tvRightButton;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PermissionsPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout slLeftButton, @NonNull ShadowLayout slRightButton,
      @NonNull AppCompatTextView tvDescribe, @NonNull TextView tvLeftButton,
      @NonNull AppCompatTextView tvRightButton, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.slLeftButton = slLeftButton;
    this.slRightButton = slRightButton;
    this.tvDescribe = tvDescribe;
    this.tvLeftButton = tvLeftButton;
    this.tvRightButton = tvRightButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionsPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionsPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only provides layout params, and any attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.permissions_pop, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionsPopBinding bind(@NonNull View rootView) {
    // id always holds the id of the view being looked up, so a break out of the labelled block
    // reports exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.sl_left_button;
      ShadowLayout slLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (slLeftButton == null) {
        break missingId;
      }

      id = R.id.sl_right_button;
      ShadowLayout slRightButton = ViewBindings.findChildViewById(rootView, id);
      if (slRightButton == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      AppCompatTextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_left_button;
      TextView tvLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftButton == null) {
        break missingId;
      }

      id = R.id.tv_right_button;
      AppCompatTextView tvRightButton = ViewBindings.findChildViewById(rootView, id);
      if (tvRightButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every child has been found, so a missing
      // child is reported before a root of the wrong type.
      return new PermissionsPopBinding((ConstraintLayout) rootView, slLeftButton, slRightButton,
          tvDescribe, tvLeftButton, tvRightButton, tvTitle);
    }
    // The resource name is resolved only on failure, so a successful bind never queries Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
