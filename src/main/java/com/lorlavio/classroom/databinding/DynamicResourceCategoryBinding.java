/*
 * Binds the dynamic_resource_category layout: a root ConstraintLayout with seven required
 * descendants, among them a nested ConstraintLayout, a RoundedImageView, an image view and four
 * text views. inflate builds the view tree and hands it to bind. bind resolves the children in a
 * fixed order and returns a binding whose public fields give callers direct access without further
 * lookups.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DynamicResourceCategoryBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which returns it typed as
   * ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOctopusCoins;

  @NonNull
  public final RoundedImageView imageDynamicCategory;

  @NonNull
  public final AppCompatImageView ivOctopusCoins;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvCrossedPrice;

  @NonNull
  public final TextView tvExchangeCount;

  @NonNull
  public final AppCompatTextView tvOctopusCoins;

  private DynamicResourceCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOctopusCoins, @NonNull RoundedImageView imageDynamicCategory,
      @NonNull AppCompatImageView ivOctopusCoins, @NonNull TextView tvCategoryTitle,
      @NonNull TextView tvCrossedPrice, @NonNull TextView tvExchangeCount,
      @NonNull AppCompatTextView tvOctopusCoins) {
    this.rootView = rootView;
    this.clOctopusCoins = clOctopusCoins;
    this.imageDynamicCategory = imageDynamicCategory;
    this.ivOctopusCoins = ivOctopusCoins;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvCrossedPrice = tvCrossedPrice;
    this.tvExchangeCount = tvExchangeCount;
    this.tvOctopusCoins = tvOctopusCoins;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicResourceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicResourceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still applies the parent's layout params to the root;
    // addView below attaches it only on request and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dynamic_resource_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicResourceCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order from cl_octopus_coins to tv_octopus_coins, and id is
    // overwritten before each search. A break therefore leaves id at the first missing view: if
    // only tv_crossed_price is absent, the exception names it, and tv_exchange_count and
    // tv_octopus_coins are never checked.
    missingId: {
      id = R.id.cl_octopus_coins;
      // findChildViewById searches under the root's children rather than the root itself, and its
      // result type is inferred from this assignment, so a view of another class under this ID
      // throws ClassCastException instead of yielding null.
      ConstraintLayout clOctopusCoins = ViewBindings.findChildViewById(rootView, id);
      if (clOctopusCoins == null) {
        break missingId;
      }

      id = R.id.image_dynamic_category;
      RoundedImageView imageDynamicCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageDynamicCategory == null) {
        break missingId;
      }

      id = R.id.iv_octopus_coins;
      AppCompatImageView ivOctopusCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivOctopusCoins == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_crossed_price;
      TextView tvCrossedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCrossedPrice == null) {
        break missingId;
      }

      id = R.id.tv_exchange_count;
      TextView tvExchangeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeCount == null) {
        break missingId;
      }

      id = R.id.tv_octopus_coins;
      AppCompatTextView tvOctopusCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvOctopusCoins == null) {
        break missingId;
      }

      return new DynamicResourceCategoryBinding((ConstraintLayout) rootView, clOctopusCoins,
          imageDynamicCategory, ivOctopusCoins, tvCategoryTitle, tvCrossedPrice, tvExchangeCount,
          tvOctopusCoins);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message identifies
    // the entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
