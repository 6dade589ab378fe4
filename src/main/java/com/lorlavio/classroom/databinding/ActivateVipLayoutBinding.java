/*
 * Gives typed access to the views of the activate_vip_layout resource. The root ConstraintLayout
 * is also exposed as clActivateVip. The inflate overloads inflate the layout without attaching it,
 * add it to the parent only on request, and then hand the root to bind. bind looks up each
 * required child by ID in a fixed order and throws on the first one that is missing.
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

public final class ActivateVipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clActivateVip;

  @NonNull
  public final AppCompatImageView icVip;

  @NonNull
  public final ConstraintLayout slGoRenew;

  @NonNull
  public final AppCompatTextView tvVipRenewal;

  @NonNull
  public final AppCompatTextView tvVipValidity;

  private ActivateVipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clActivateVip, @NonNull AppCompatImageView icVip,
      @NonNull ConstraintLayout slGoRenew, @NonNull AppCompatTextView tvVipRenewal,
      @NonNull AppCompatTextView tvVipValidity) {
    this.rootView = rootView;
    this.clActivateVip = clActivateVip;
    this.icVip = icVip;
    this.slGoRenew = slGoRenew;
    this.tvVipRenewal = tvVipRenewal;
    this.tvVipValidity = tvVipValidity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivateVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivateVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, so
    // bind always receives the layout root even when the view is then added to a parent.
    View root = inflater.inflate(R.layout.activate_vip_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivateVipLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID it was
    // looking for. Success returns from inside the block, so the code after it runs only when a
    // view is missing.
    missingId: {
      // The root itself is this view, so it needs no lookup; a root that is not a ConstraintLayout
      // fails here with a ClassCastException, not the exception below.
      ConstraintLayout clActivateVip = (ConstraintLayout) rootView;
      id = R.id.ic_vip;
      // findChildViewById searches below the root, so the lookups never match the root itself.
      AppCompatImageView icVip = ViewBindings.findChildViewById(rootView, id);
      if (icVip == null) {
        break missingId;
      }
      id = R.id.sl_go_renew;
      ConstraintLayout slGoRenew = ViewBindings.findChildViewById(rootView, id);
      if (slGoRenew == null) {
        break missingId;
      }
      id = R.id.tv_vip_renewal;
      AppCompatTextView tvVipRenewal = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRenewal == null) {
        break missingId;
      }
      id = R.id.tv_vip_validity;
      AppCompatTextView tvVipValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvVipValidity == null) {
        break missingId;
      }
      return new ActivateVipLayoutBinding((ConstraintLayout) rootView, clActivateVip, icVip,
          slGoRenew, tvVipRenewal, tvVipValidity);
    }
    // Example: if ic_vip is found but sl_go_renew is not, id still holds R.id.sl_go_renew, and
    // getResourceName turns it into its qualified package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
