/*
 * Binds the item_add_book layout, whose root is a RelativeLayout, to eight typed child references:
 * a shapeable cover image, a selection image, a ConstraintLayout named rlContent, three text views
 * and two plain views. Inflation and binding of an existing view both end in bind. bind checks all
 * eight ids in a fixed order and builds the object only when every one was found. getRoot returns
 * the RelativeLayout type, so callers get that type back without casting.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemAddBookBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; unlike the children, it is not looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView imgBookCover;

  @NonNull
  public final AppCompatImageView imgSelect;

  @NonNull
  public final ConstraintLayout rlContent;

  @NonNull
  public final AppCompatTextView tvAddFlags;

  @NonNull
  public final AppCompatTextView tvBookName;

  @NonNull
  public final AppCompatTextView tvBookNum;

  /**
   * Typed only as View, so widget-specific methods need a cast by the caller.
   */
  @NonNull
  public final View vFirst;

  @NonNull
  public final View vSecond;

  private ItemAddBookBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView imgBookCover, @NonNull AppCompatImageView imgSelect,
      @NonNull ConstraintLayout rlContent, @NonNull AppCompatTextView tvAddFlags,
      @NonNull AppCompatTextView tvBookName, @NonNull AppCompatTextView tvBookNum,
      @NonNull View vFirst, @NonNull View vSecond) {
    this.rootView = rootView;
    this.imgBookCover = imgBookCover;
    this.imgSelect = imgSelect;
    this.rlContent = rlContent;
    this.tvAddFlags = tvAddFlags;
    this.tvBookName = tvBookName;
    this.tvBookNum = tvBookNum;
    this.vFirst = vFirst;
    this.vSecond = vSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's parent-dependent layout attributes are dropped and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root and only uses parent for
    // LayoutParams. The addView below then needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_add_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The checks run in this order: cover, select, content, flags, name, number, then the two
    // views. If img_book_cover and img_select are present but rl_content is absent, the block is
    // left with id set to rl_content, and that name is reported.
    missingId: {
      id = R.id.img_book_cover;
      ShapeableImageView imgBookCover = ViewBindings.findChildViewById(rootView, id);
      if (imgBookCover == null) {
        break missingId;
      }

      id = R.id.img_select;
      AppCompatImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.rl_content;
      ConstraintLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_add_flags;
      AppCompatTextView tvAddFlags = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFlags == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      AppCompatTextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_book_num;
      AppCompatTextView tvBookNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBookNum == null) {
        break missingId;
      }

      id = R.id.v_first;
      View vFirst = ViewBindings.findChildViewById(rootView, id);
      if (vFirst == null) {
        break missingId;
      }

      id = R.id.v_second;
      View vSecond = ViewBindings.findChildViewById(rootView, id);
      if (vSecond == null) {
        break missingId;
      }

      // This is the only path that constructs the binding, so each field passed is non-null. The
      // root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemAddBookBinding((RelativeLayout) rootView, imgBookCover, imgSelect, rlContent,
          tvAddFlags, tvBookName, tvBookNum, vFirst, vSecond);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
