/*
 * Wraps the item_life_product_bf layout, whose root is a ConstraintLayout, and exposes a
 * RecyclerView, a text view and the root itself as typed fields. Both inflate overloads inflate
 * the layout and hand the new root to bind. bind looks up each required child by id and builds the
 * holder, or throws if one is absent; getRoot later returns that same root.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class ItemLifeProductBfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView leftMenuGridItem;

  @NonNull
  public final ConstraintLayout rightDishItem;

  @NonNull
  public final AppCompatTextView tvLeftMenuCategory;

  /**
   * Private, so bind is the only place an instance is made, and by then every required view has
   * been found.
   */
  private ItemLifeProductBfBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView leftMenuGridItem, @NonNull ConstraintLayout rightDishItem,
      @NonNull AppCompatTextView tvLeftMenuCategory) {
    this.rootView = rootView;
    this.leftMenuGridItem = leftMenuGridItem;
    this.rightDishItem = rightDishItem;
    this.tvLeftMenuCategory = tvLeftMenuCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLifeProductBfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLifeProductBfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params and the view is
    // added by hand below; with attachToParent true and a null parent, parent.addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_life_product_bf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLifeProductBfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.left_menu_grid_item;
      RecyclerView leftMenuGridItem = ViewBindings.findChildViewById(rootView, id);
      if (leftMenuGridItem == null) {
        break missingId;
      }

      // rightDishItem is the root itself, not a child, so no lookup is needed; this cast throws
      // ClassCastException if the root is another view type.
      ConstraintLayout rightDishItem = (ConstraintLayout) rootView;

      id = R.id.tv_left_menu_category;
      AppCompatTextView tvLeftMenuCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftMenuCategory == null) {
        break missingId;
      }

      return new ItemLifeProductBfBinding((ConstraintLayout) rootView, leftMenuGridItem,
          rightDishItem, tvLeftMenuCategory);
    }
    // Reached only through a break, and id still holds the last id assigned, so the message names
    // the first missing view; for example, if the RecyclerView was found but tv_left_menu_category
    // was not, that text view's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
