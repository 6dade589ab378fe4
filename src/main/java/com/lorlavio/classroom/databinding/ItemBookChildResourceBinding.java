/*
 * Binds the item_book_child_resource layout, exposing its root LinearLayoutCompat plus eight
 * children: three image views, a flag container, a nested ORecyclerView and three text views. The
 * inflate overloads build the view tree and route it through bind, which resolves each child by id
 * once and keeps it in a final field for the life of the binding. bind checks the ids in a fixed
 * order and throws NullPointerException naming the first one absent from the tree, so a layout
 * that drops or renames an id fails when the binding is created rather than at first use.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.widget.ORecyclerView;

/**
 * @see R.layout#item_book_child_resource
 */
public final class ItemBookChildResourceBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the children, it is taken by casting the view given to bind, not
   * by an id lookup.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgFlag;

  @NonNull
  public final AppCompatImageView imgLock;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final LinearLayoutCompat llFlag;

  @NonNull
  public final ORecyclerView rvChild;

  @NonNull
  public final AppCompatTextView tvChildPage;

  @NonNull
  public final AppCompatTextView tvLastStudy;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemBookChildResourceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgFlag, @NonNull AppCompatImageView imgLock,
      @NonNull AppCompatImageView ivArrow, @NonNull LinearLayoutCompat llFlag,
      @NonNull ORecyclerView rvChild, @NonNull AppCompatTextView tvChildPage,
      @NonNull AppCompatTextView tvLastStudy, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.imgFlag = imgFlag;
    this.imgLock = imgLock;
    this.ivArrow = ivArrow;
    this.llFlag = llFlag;
    this.rvChild = rvChild;
    this.tvChildPage = tvChildPage;
    this.tvLastStudy = tvLastStudy;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookChildResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookChildResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachment is done with addView so bind still receives
    // the layout's own root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_book_child_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookChildResourceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // The order of the checks below decides which id is reported when several are missing:
    // img_flag is checked first and tv_name last.
    missingId: {
      id = R.id.img_flag;
      AppCompatImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.img_lock;
      AppCompatImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_flag;
      LinearLayoutCompat llFlag = ViewBindings.findChildViewById(rootView, id);
      if (llFlag == null) {
        break missingId;
      }

      id = R.id.rv_child;
      // The lookup is generic, so a view of another class under rv_child fails with
      // ClassCastException at this assignment rather than returning null.
      ORecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.tv_child_page;
      AppCompatTextView tvChildPage = ViewBindings.findChildViewById(rootView, id);
      if (tvChildPage == null) {
        break missingId;
      }

      id = R.id.tv_last_study;
      AppCompatTextView tvLastStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvLastStudy == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast throws ClassCastException if
      // the layout's root is not a LinearLayoutCompat.
      return new ItemBookChildResourceBinding((LinearLayoutCompat) rootView, imgFlag, imgLock,
          ivArrow, llFlag, rvChild, tvChildPage, tvLastStudy, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
