package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

/**
 * A view binding class for the layout {@code vip_card_layout.xml}.
 */
public final class VipCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view binding field for a view with the id {@code activate_vip_view}.
   */
  @NonNull
  public final ActivateVipLayoutBinding activateVipView;

  /**
   * A view binding field for a view with the id {@code cl_vip_card_view}.
   */
  @NonNull
  public final ConstraintLayout clVipCardView;

  /**
   * A view binding field for a view with the id {@code not_activate_vip_view}.
   */
  @NonNull
  public final NotActivateVipLayoutBinding notActivateVipView;

  private VipCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivateVipLayoutBinding activateVipView,
      @NonNull ConstraintLayout clVipCardView,
      @NonNull NotActivateVipLayoutBinding notActivateVipView) {
    this.rootView = rootView;
    this.activateVipView = activateVipView;
    this.clVipCardView = clVipCardView;
    this.notActivateVipView = notActivateVipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards if requested.
    View root = inflater.inflate(R.layout.vip_card_layout, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The two included layouts are bound through their own binding classes, which can throw for
   * their own missing children.
   */
  @NonNull
  public static VipCardLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.activate_vip_view;
      View activateVipView = ViewBindings.findChildViewById(rootView, id);
      if (activateVipView == null) {
        break missingId;
      }
      // The nested bind runs before the second lookup, so a fault inside the first include is
      // reported before a missing second include.
      ActivateVipLayoutBinding binding_activateVipView = ActivateVipLayoutBinding.bind(activateVipView);

      // cl_vip_card_view is the root's own id, so the root is reused instead of searched for.
      ConstraintLayout clVipCardView = (ConstraintLayout) rootView;

      id = R.id.not_activate_vip_view;
      View notActivateVipView = ViewBindings.findChildViewById(rootView, id);
      if (notActivateVipView == null) {
        break missingId;
      }
      NotActivateVipLayoutBinding binding_notActivateVipView = NotActivateVipLayoutBinding.bind(notActivateVipView);

      return new VipCardLayoutBinding((ConstraintLayout) rootView, binding_activateVipView,
          clVipCardView, binding_notActivateVipView);
    }
    // Only lookups in this layout reach here; errors inside the included layouts come from their
    // own bind methods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
