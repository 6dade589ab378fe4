/*
 * Binds the not_activate_vip_layout layout, a ConstraintLayout root holding two image views, a
 * status row, a nested ConstraintLayout and two text views. inflate creates the tree and passes it
 * to bind, which treats the root itself as clNotActivateVip and then looks up the six other
 * children by ID in a fixed order. Any child that is not found aborts construction with an
 * exception naming its ID, so an instance always has every field set.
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

public final class NotActivateVipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, since bind fills it with the cast root rather than a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clNotActivateVip;

  @NonNull
  public final AppCompatImageView icVip;

  @NonNull
  public final AppCompatImageView icVipArrow;

  @NonNull
  public final LinearLayoutCompat llVipStatus;

  /**
   * The view with ID sl_go_activate must be a ConstraintLayout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout slGoActivate;

  @NonNull
  public final AppCompatTextView tvActivateVip;

  @NonNull
  public final AppCompatTextView tvVipValidity;

  private NotActivateVipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNotActivateVip, @NonNull AppCompatImageView icVip,
      @NonNull AppCompatImageView icVipArrow, @NonNull LinearLayoutCompat llVipStatus,
      @NonNull ConstraintLayout slGoActivate, @NonNull AppCompatTextView tvActivateVip,
      @NonNull AppCompatTextView tvVipValidity) {
    this.rootView = rootView;
    this.clNotActivateVip = clNotActivateVip;
    this.icVip = icVip;
    this.icVipArrow = icVipArrow;
    this.llVipStatus = llVipStatus;
    this.slGoActivate = slGoActivate;
    this.tvActivateVip = tvActivateVip;
    this.tvVipValidity = tvVipValidity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotActivateVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotActivateVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; if attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.not_activate_vip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotActivateVipLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as this field and needs no lookup; a root that is not a ConstraintLayout
      // fails this cast before any child is searched.
      ConstraintLayout clNotActivateVip = (ConstraintLayout) rootView;

      id = R.id.ic_vip;
      AppCompatImageView icVip = ViewBindings.findChildViewById(rootView, id);
      if (icVip == null) {
        break missingId;
      }

      id = R.id.ic_vip_arrow;
      AppCompatImageView icVipArrow = ViewBindings.findChildViewById(rootView, id);
      if (icVipArrow == null) {
        break missingId;
      }

      id = R.id.ll_vip_status;
      LinearLayoutCompat llVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (llVipStatus == null) {
        break missingId;
      }

      id = R.id.sl_go_activate;
      ConstraintLayout slGoActivate = ViewBindings.findChildViewById(rootView, id);
      if (slGoActivate == null) {
        break missingId;
      }

      id = R.id.tv_activate_vip;
      AppCompatTextView tvActivateVip = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_validity;
      AppCompatTextView tvVipValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvVipValidity == null) {
        break missingId;
      }

      return new NotActivateVipLayoutBinding((ConstraintLayout) rootView, clNotActivateVip,
          icVip, icVipArrow, llVipStatus, slGoActivate, tvActivateVip, tvVipValidity);
    }
    // id still holds the ID of the lookup that broke out, for example tv_activate_vip if that was
    // the first child missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
