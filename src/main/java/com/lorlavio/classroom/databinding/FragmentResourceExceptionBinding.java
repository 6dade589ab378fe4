/*
 * Binds the fragment_resource_exception layout to typed fields. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up ten required children by ID and throws on the
 * first one it cannot find; otherwise it stores them in final public fields next to the root. The
 * root must be a ConstraintLayout, and getRoot returns exactly the view that bind received.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lihang.ShadowLayout;

public final class FragmentResourceExceptionBinding implements ViewBinding {
  /**
   * Whole inflated tree, returned by getRoot. The trailing underscore keeps it apart from the
   * public rootView field, which is a child, not this root.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout csTitle;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView ivTop;

  /**
   * Child with ID root_view, a LinearLayoutCompat below the ConstraintLayout root; getRoot never
   * returns it.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ShadowLayout slBottomButton;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvBuyButton;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentResourceExceptionBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout csTitle, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView ivTop, @NonNull LinearLayoutCompat rootView,
      @NonNull ShadowLayout slBottomButton, @NonNull AppCompatTextView tvBack,
      @NonNull AppCompatTextView tvBuyButton, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTitle) {
    this.rootView_ = rootView_;
    this.csTitle = csTitle;
    this.imgBack = imgBack;
    this.ivTop = ivTop;
    this.rootView = rootView;
    this.slBottomButton = slBottomButton;
    this.tvBack = tvBack;
    this.tvBuyButton = tvBuyButton;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentResourceExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent gives the root no layout params from a container and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResourceExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params and the inflater returns
    // the layout's own root rather than parent. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_resource_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResourceExceptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing child in this
    // order. If cs_title is found but img_back and tv_name are both absent, the message names
    // img_back and the remaining lookups never run.
    missingId: {
      id = R.id.cs_title;
      ConstraintLayout csTitle = ViewBindings.findChildViewById(rootView, R.id.cs_title);
      if (csTitle == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, R.id.img_back);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivTop;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, R.id.ivTop);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Named rootView1 because the parameter already uses rootView; it becomes the public
      // rootView field.
      LinearLayoutCompat rootView1 = ViewBindings.findChildViewById(rootView, R.id.root_view);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.slBottomButton;
      ShadowLayout slBottomButton = ViewBindings.findChildViewById(rootView, R.id.slBottomButton);
      if (slBottomButton == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, R.id.tv_back);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_buy_button;
      AppCompatTextView tvBuyButton = ViewBindings.findChildViewById(rootView, R.id.tv_buy_button);
      if (tvBuyButton == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all ten lookups succeed.
      return new FragmentResourceExceptionBinding((ConstraintLayout) rootView, csTitle, imgBack,
          ivTop, rootView1, slBottomButton, tvBack, tvBuyButton, tvContent, tvName, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
