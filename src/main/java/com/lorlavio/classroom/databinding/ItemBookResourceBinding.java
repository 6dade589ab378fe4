/*
 * Binds the book resource item layout to typed fields under a LinearLayoutCompat root. The fields
 * are three images, a container, a child ORecyclerView and three text views. inflate builds the
 * layout and then calls bind. bind resolves each required child by id in a fixed order and throws
 * on the first id it cannot find. Once constructed, the binding only hands out the same final view
 * references, and getRoot returns the view that was bound.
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

@SuppressWarnings("deprecation")
public final class ItemBookResourceBinding implements ViewBinding {
  /**
   * The bound view, cast to LinearLayoutCompat; getRoot returns it unchanged.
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
  public final LinearLayoutCompat llDirectoryFlag;

  @NonNull
  public final ORecyclerView rvChild;

  @NonNull
  public final AppCompatTextView tvLastStudy;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPage;

  /**
   * Only bind calls this, and only after all eight child views were found, so none of the fields
   * can hold null.
   */
  private ItemBookResourceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgFlag, @NonNull AppCompatImageView imgLock,
      @NonNull AppCompatImageView ivArrow, @NonNull LinearLayoutCompat llDirectoryFlag,
      @NonNull ORecyclerView rvChild, @NonNull AppCompatTextView tvLastStudy,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPage) {
    this.rootView = rootView;
    this.imgFlag = imgFlag;
    this.imgLock = imgLock;
    this.ivArrow = ivArrow;
    this.llDirectoryFlag = llDirectoryFlag;
    this.rvChild = rvChild;
    this.tvLastStudy = tvLastStudy;
    this.tvName = tvName;
    this.tvPage = tvPage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to obtain layout parameters; attaching is done by addView below
    // when requested.
    View root = inflater.inflate(R.layout.item_book_resource, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here, because parent is used
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookResourceBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view about to be looked up. A break therefore leaves
    // the failing id in place: a missing rv_child, for instance, stops the search there, with id
    // holding R.id.rv_child.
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

      id = R.id.ll_directory_flag;
      LinearLayoutCompat llDirectoryFlag = ViewBindings.findChildViewById(rootView, id);
      if (llDirectoryFlag == null) {
        break missingId;
      }

      id = R.id.rv_child;
      ORecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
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

      id = R.id.tv_page;
      AppCompatTextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      // Runs only when all eight views were found. rootView must itself be a LinearLayoutCompat
      // for the cast to succeed.
      return new ItemBookResourceBinding((LinearLayoutCompat) rootView, imgFlag, imgLock, ivArrow,
          llDirectoryFlag, rvChild, tvLastStudy, tvName, tvPage);
    }
    // Resolves the recorded id to its resource name and reports it in a NullPointerException, so a
    // layout that lacks a required view fails at bind time instead of later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
