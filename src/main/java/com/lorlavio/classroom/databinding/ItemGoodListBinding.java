/*
 * Holds the root ConstraintLayout of item_good_list together with one ShapeableImageView and two
 * text views, giving list code typed access to them. inflate creates the layout and hands the root
 * to bind. bind resolves the three children in declaration order and either returns a filled
 * holder or throws a NullPointerException naming the first id it could not find.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemGoodListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgGood;

  @NonNull
  public final AppCompatTextView tvGoodCount;

  @NonNull
  public final AppCompatTextView tvGoodName;

  private ItemGoodListBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView imgGood,
      @NonNull AppCompatTextView tvGoodCount, @NonNull AppCompatTextView tvGoodName) {
    this.rootView = rootView;
    this.imgGood = imgGood;
    this.tvGoodCount = tvGoodCount;
    this.tvGoodName = tvGoodName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item root. When attachToParent is true, addView is
    // called on parent, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_good_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodListBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its id.
    int id;
    // A break skips the return. id still names the view whose lookup came back null, for example
    // R.id.tv_good_count if only img_good was found.
    missingId: {
      id = R.id.img_good;
      ShapeableImageView imgGood = ViewBindings.findChildViewById(rootView, id);
      if (imgGood == null) {
        break missingId;
      }

      id = R.id.tv_good_count;
      AppCompatTextView tvGoodCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodCount == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      AppCompatTextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      // The root is cast without a check; a root of another type fails with ClassCastException.
      return new ItemGoodListBinding((ConstraintLayout) rootView, imgGood, tvGoodCount,
          tvGoodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
