/*
 * Binds the item_exchange_center layout, whose root is a ShadowLayout, to typed fields for its
 * seven child views. The inflate overloads inflate the layout and pass the root to bind. bind
 * casts the root, looks up each child by id in a fixed order and throws on the first one that is
 * absent, naming it. The root is exposed twice, through getRoot and through the public container
 * field. Every field is assigned once, in the constructor.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.lihang.ShadowLayout;

public final class ItemExchangeCenterBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * The same object as rootView, assigned from the cast at the start of bind.
   */
  @NonNull
  public final ShadowLayout container;

  @NonNull
  public final ConstraintLayout csContent;

  /**
   * Despite its name, this is a child found under the root by the id cs_root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout csRoot;

  @NonNull
  public final AppCompatImageView imgCurseType;

  @NonNull
  public final ShapeableImageView imgGoods;

  @NonNull
  public final AppCompatImageView imgSelect;

  @NonNull
  public final AppCompatTextView tvGoodName;

  @NonNull
  public final AppCompatTextView tvHave;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded.
   */
  private ItemExchangeCenterBinding(@NonNull ShadowLayout rootView,
      @NonNull ShadowLayout container, @NonNull ConstraintLayout csContent,
      @NonNull ConstraintLayout csRoot, @NonNull AppCompatImageView imgCurseType,
      @NonNull ShapeableImageView imgGoods, @NonNull AppCompatImageView imgSelect,
      @NonNull AppCompatTextView tvGoodName, @NonNull AppCompatTextView tvHave) {
    this.rootView = rootView;
    this.container = container;
    this.csContent = csContent;
    this.csRoot = csRoot;
    this.imgCurseType = imgCurseType;
    this.imgGoods = imgGoods;
    this.imgSelect = imgSelect;
    this.tvGoodName = tvGoodName;
    this.tvHave = tvHave;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters are applied to the ShadowLayout
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that inflate returns the root rather than the parent. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_exchange_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeCenterBinding bind(@NonNull View rootView) {
    // The root view doubles as the container.
    ShadowLayout container = (ShadowLayout) rootView;

    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The root was cast before this block, so a root that is not a ShadowLayout fails with
    // ClassCastException before any child id is checked.
    missingId: {
      id = R.id.cs_content;
      // Searches only below the root. A view with this id but another class fails the assignment
      // with ClassCastException instead of producing null.
      ConstraintLayout csContent = ViewBindings.findChildViewById(rootView, id);
      if (csContent == null) {
        break missingId;
      }

      id = R.id.cs_root;
      ConstraintLayout csRoot = ViewBindings.findChildViewById(rootView, id);
      if (csRoot == null) {
        break missingId;
      }

      id = R.id.img_curse_type;
      AppCompatImageView imgCurseType = ViewBindings.findChildViewById(rootView, id);
      if (imgCurseType == null) {
        break missingId;
      }

      id = R.id.img_goods;
      ShapeableImageView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.img_select;
      AppCompatImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      AppCompatTextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_have;
      AppCompatTextView tvHave = ViewBindings.findChildViewById(rootView, id);
      if (tvHave == null) {
        break missingId;
      }

      // This root cast repeats the one at the top of bind, which has already succeeded, so it
      // cannot fail here.
      return new ItemExchangeCenterBinding((ShadowLayout) rootView, container, csContent, csRoot,
          imgCurseType, imgGoods, imgSelect, tvGoodName, tvHave);
    }
    // For example, if every child up to img_select is found but tv_good_name is absent, id is
    // still R.id.tv_good_name and the message ends in id/tv_good_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
