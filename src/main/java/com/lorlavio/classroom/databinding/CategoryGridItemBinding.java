/*
 * Binds the category_grid_item layout to typed view references. inflate builds the view tree from
 * that layout and hands its root to bind, which looks up four required child views by id. The
 * resulting object exposes those views as final fields and the root through getRoot. Every
 * instance is fully populated, because bind either finds every view or throws, so callers never
 * need null checks on the fields. Callers can either inflate a fresh tree or pass an already
 * inflated root straight to bind.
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

public final class CategoryGridItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot with the narrower
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconCategoryItem;

  @NonNull
  public final AppCompatImageView imageCategoryItemBg;

  @NonNull
  public final AppCompatTextView tvCategoryItemIntroduce;

  @NonNull
  public final AppCompatTextView tvCategoryItemTitle;

  private CategoryGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconCategoryItem,
      @NonNull AppCompatImageView imageCategoryItemBg,
      @NonNull AppCompatTextView tvCategoryItemIntroduce,
      @NonNull AppCompatTextView tvCategoryItemTitle) {
    this.rootView = rootView;
    this.iconCategoryItem = iconCategoryItem;
    this.imageCategoryItemBg = imageCategoryItemBg;
    this.tvCategoryItemIntroduce = tvCategoryItemIntroduce;
    this.tvCategoryItemTitle = tvCategoryItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent, and
    // bind must receive that root; the parent still supplies layout parameters. Attaching is done
    // by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.category_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryGridItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon_category_item;
      AppCompatImageView iconCategoryItem = ViewBindings.findChildViewById(rootView, id);
      if (iconCategoryItem == null) {
        break missingId;
      }

      id = R.id.image_category_item_bg;
      AppCompatImageView imageCategoryItemBg = ViewBindings.findChildViewById(rootView, id);
      if (imageCategoryItemBg == null) {
        break missingId;
      }

      id = R.id.tv_category_item_introduce;
      AppCompatTextView tvCategoryItemIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryItemIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_category_item_title;
      AppCompatTextView tvCategoryItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryItemTitle == null) {
        break missingId;
      }

      // Only reached when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new CategoryGridItemBinding((ConstraintLayout) rootView, iconCategoryItem,
          imageCategoryItemBg, tvCategoryItemIntroduce, tvCategoryItemTitle);
    }
    // Runs only after a break. For example, if tv_category_item_introduce is absent, the first two
    // lookups pass, id still holds that id, and the message ends with
    // id/tv_category_item_introduce.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
