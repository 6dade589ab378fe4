/*
 * Binds the item_classify_layout view tree, exposing a category header ConstraintLayout, a menu
 * image, a RecyclerView for sub-items and a category name text. Both inflate overloads end in
 * bind, so every instance has passed the same four id checks. A view missing from the layout
 * therefore shows up as a NullPointerException at bind time rather than as a null field later. The
 * root must be a ConstraintLayout for the final cast.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class ItemClassifyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCategoryName;

  @NonNull
  public final AppCompatImageView imageMenuClassify;

  @NonNull
  public final RecyclerView rvSubItems;

  @NonNull
  public final AppCompatTextView tvCategoryName;

  private ItemClassifyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCategoryName,
      @NonNull AppCompatImageView imageMenuClassify, @NonNull RecyclerView rvSubItems,
      @NonNull AppCompatTextView tvCategoryName) {
    this.rootView = rootView;
    this.clCategoryName = clCategoryName;
    this.imageMenuClassify = imageMenuClassify;
    this.rvSubItems = rvSubItems;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_classify_layout, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassifyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.cl_category_name;
      ConstraintLayout clCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (clCategoryName == null) {
        break missingId;
      }

      id = R.id.image_menu_classify;
      AppCompatImageView imageMenuClassify = ViewBindings.findChildViewById(rootView, id);
      if (imageMenuClassify == null) {
        break missingId;
      }

      // Unlike the other ids, this one is camel-case in the layout, so renaming it there means
      // changing this R.id reference too.
      id = R.id.rvSubItems;
      RecyclerView rvSubItems = ViewBindings.findChildViewById(rootView, id);
      if (rvSubItems == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      AppCompatTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views; the fields are final, so the
      // holder never changes which views it points at.
      return new ItemClassifyLayoutBinding((ConstraintLayout) rootView, clCategoryName,
          imageMenuClassify, rvSubItems, tvCategoryName);
    }
    // Control falls through here with id still holding the failed lookup. For example, if
    // image_menu_classify is absent, id is R.id.image_menu_classify and the two later lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
