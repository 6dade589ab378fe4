/*
 * Exposes the three image views and four text views under a ConstraintLayout root as fields for
 * one item layout. The inflate overloads build the tree and call bind, which walks the seven ids
 * in a fixed order and casts each result to its declared type through assignment. bind then either
 * constructs the binding with all seven views or throws a NullPointerException for the first id
 * not found.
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

public final class DataCenterCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icResourceTime;

  @NonNull
  public final AppCompatImageView imageDynamicCategory;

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

  /**
   * Private, and bind is the only caller, so the argument order here must match the order in which
   * bind passes the seven views. Swapping two views of the same type would still compile.
   */
  private DataCenterCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icResourceTime,
      @NonNull AppCompatImageView imageDynamicCategory,
      @NonNull AppCompatImageView ivOctopusCoins, @NonNull TextView tvCategoryTitle,
      @NonNull TextView tvCrossedPrice, @NonNull TextView tvExchangeCount,
      @NonNull AppCompatTextView tvOctopusCoins) {
    this.rootView = rootView;
    this.icResourceTime = icResourceTime;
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
  public static DataCenterCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataCenterCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the context for layout params. The root is attached by the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.data_center_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataCenterCategoryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Worked case: if the layout lacks tv_crossed_price, the first four lookups succeed and the
    // fifth returns null. The break leaves id at R.id.tv_crossed_price, so the message ends in
    // ":id/tv_crossed_price".
    missingId: {
      id = R.id.ic_resource_time;
      AppCompatImageView icResourceTime = ViewBindings.findChildViewById(rootView, id);
      if (icResourceTime == null) {
        break missingId;
      }

      id = R.id.image_dynamic_category;
      AppCompatImageView imageDynamicCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageDynamicCategory == null) {
        break missingId;
      }

      id = R.id.iv_octopus_coins;
      AppCompatImageView ivOctopusCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivOctopusCoins == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      // tvCategoryTitle, tvCrossedPrice and tvExchangeCount are typed as plain TextView while
      // tvOctopusCoins is an AppCompatTextView, so only the last text lookup requires the
      // AppCompat class.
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

      // Reached only when all seven lookups returned non-null views, which is why every field can
      // be declared @NonNull.
      return new DataCenterCategoryItemBinding((ConstraintLayout) rootView, icResourceTime,
          imageDynamicCategory, ivOctopusCoins, tvCategoryTitle, tvCrossedPrice, tvExchangeCount,
          tvOctopusCoins);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
