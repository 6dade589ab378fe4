/*
 * Binds the item_charge_coin layout, giving typed access to two image views and three text views
 * under a ConstraintLayout root. Either inflate overload creates the tree and calls bind. bind
 * looks up the five children in a fixed order and builds the binding only if all of them are
 * found; otherwise it throws and names the first missing id.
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

public final class ItemChargeCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icCoinFlag;

  @NonNull
  public final AppCompatImageView icSelectCharge;

  @NonNull
  public final AppCompatTextView tvCoinCount;

  @NonNull
  public final AppCompatTextView tvDonateCount;

  @NonNull
  public final AppCompatTextView tvPrice;

  /**
   * Private so that every instance comes from bind, with all five children already resolved.
   */
  private ItemChargeCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icCoinFlag, @NonNull AppCompatImageView icSelectCharge,
      @NonNull AppCompatTextView tvCoinCount, @NonNull AppCompatTextView tvDonateCount,
      @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.icCoinFlag = icCoinFlag;
    this.icSelectCharge = icSelectCharge;
    this.tvCoinCount = tvCoinCount;
    this.tvDonateCount = tvDonateCount;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargeCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargeCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_charge_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargeCoinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still naming that view. For example, if
    // tv_donate_count is absent, the first three lookups succeed and the exception names
    // tv_donate_count.
    missingId: {
      id = R.id.ic_coin_flag;
      AppCompatImageView icCoinFlag = ViewBindings.findChildViewById(rootView, id);
      if (icCoinFlag == null) {
        break missingId;
      }

      id = R.id.ic_select_charge;
      AppCompatImageView icSelectCharge = ViewBindings.findChildViewById(rootView, id);
      if (icSelectCharge == null) {
        break missingId;
      }

      id = R.id.tv_coin_count;
      AppCompatTextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_donate_count;
      AppCompatTextView tvDonateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDonateCount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // though all children were found.
      return new ItemChargeCoinBinding((ConstraintLayout) rootView, icCoinFlag, icSelectCharge,
          tvCoinCount, tvDonateCount, tvPrice);
    }
    // getResourceName gives the package-qualified name and throws Resources.NotFoundException if
    // id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
