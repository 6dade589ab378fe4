/*
 * Binds the fragment_materials_details layout to a holder of twenty typed child views, among them
 * a ShapeableImageView and a MiddleEllipsizeTextView, under a ConstraintLayout root. The
 * one-argument inflate forwards to the three-argument one with no parent. That overload inflates
 * the layout detached, attaches it if asked, and then calls bind. bind looks up all twenty ids in
 * a fixed order and builds the holder only if each one is present. The fields are final and set
 * once, so a holder keeps pointing at the views of the tree it was built from.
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
import com.lorlavio.classroom.widget.MiddleEllipsizeTextView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds strong references to every bound view, so a holder kept longer than its view tree keeps
 * that whole tree reachable.
 */
public final class FragmentMaterialsDetailsBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, whose return type narrows the ViewBinding contract to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csBottom;

  @NonNull
  public final ConstraintLayout csContent;

  @NonNull
  public final ConstraintLayout csFileInfo;

  @NonNull
  public final ConstraintLayout csLink;

  @NonNull
  public final ConstraintLayout csTitle;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgCheckLock;

  @NonNull
  public final AppCompatImageView imgLink;

  @NonNull
  public final AppCompatImageView imgLoadLock;

  @NonNull
  public final ShapeableImageView imgMaterialThumb;

  @NonNull
  public final LinearLayoutCompat llCheck;

  @NonNull
  public final LinearLayoutCompat llDownload;

  @NonNull
  public final AppCompatTextView tvExchange;

  @NonNull
  public final AppCompatTextView tvLearnCount;

  @NonNull
  public final AppCompatTextView tvMaterialName;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceOriginal;

  @NonNull
  public final AppCompatTextView tvSize;

  @NonNull
  public final MiddleEllipsizeTextView tvSubTitle;

  private FragmentMaterialsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csBottom, @NonNull ConstraintLayout csContent,
      @NonNull ConstraintLayout csFileInfo, @NonNull ConstraintLayout csLink,
      @NonNull ConstraintLayout csTitle, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgCheckLock, @NonNull AppCompatImageView imgLink,
      @NonNull AppCompatImageView imgLoadLock, @NonNull ShapeableImageView imgMaterialThumb,
      @NonNull LinearLayoutCompat llCheck, @NonNull LinearLayoutCompat llDownload,
      @NonNull AppCompatTextView tvExchange, @NonNull AppCompatTextView tvLearnCount,
      @NonNull AppCompatTextView tvMaterialName, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvPriceOriginal,
      @NonNull AppCompatTextView tvSize, @NonNull MiddleEllipsizeTextView tvSubTitle) {
    this.rootView = rootView;
    this.csBottom = csBottom;
    this.csContent = csContent;
    this.csFileInfo = csFileInfo;
    this.csLink = csLink;
    this.csTitle = csTitle;
    this.imgBack = imgBack;
    this.imgCheckLock = imgCheckLock;
    this.imgLink = imgLink;
    this.imgLoadLock = imgLoadLock;
    this.imgMaterialThumb = imgMaterialThumb;
    this.llCheck = llCheck;
    this.llDownload = llDownload;
    this.tvExchange = tvExchange;
    this.tvLearnCount = tvLearnCount;
    this.tvMaterialName = tvMaterialName;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceOriginal = tvPriceOriginal;
    this.tvSize = tvSize;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no parent; the caller must add it
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards keeps root equal to the
    // inflated layout, which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_materials_details, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. parent must then be non-null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialsDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The twenty lookups run strictly in order, and each one overwrites id before searching, so on
    // a break id names the first absent view. Example: with cs_link and tv_size both missing, the
    // checks stop at the fourth lookup and the message reports cs_link.
    missingId: {
      id = R.id.cs_bottom;
      ConstraintLayout csBottom = ViewBindings.findChildViewById(rootView, id);
      if (csBottom == null) {
        break missingId;
      }

      id = R.id.cs_content;
      ConstraintLayout csContent = ViewBindings.findChildViewById(rootView, id);
      if (csContent == null) {
        break missingId;
      }

      id = R.id.cs_file_info;
      ConstraintLayout csFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (csFileInfo == null) {
        break missingId;
      }

      id = R.id.cs_link;
      ConstraintLayout csLink = ViewBindings.findChildViewById(rootView, id);
      if (csLink == null) {
        break missingId;
      }

      id = R.id.cs_title;
      ConstraintLayout csTitle = ViewBindings.findChildViewById(rootView, id);
      if (csTitle == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_check_lock;
      AppCompatImageView imgCheckLock = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckLock == null) {
        break missingId;
      }

      id = R.id.img_link;
      AppCompatImageView imgLink = ViewBindings.findChildViewById(rootView, id);
      if (imgLink == null) {
        break missingId;
      }

      id = R.id.img_load_lock;
      AppCompatImageView imgLoadLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadLock == null) {
        break missingId;
      }

      id = R.id.img_material_thumb;
      // The id must belong to a ShapeableImageView. A view of another class fails here with
      // ClassCastException and never reaches the null check.
      ShapeableImageView imgMaterialThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgMaterialThumb == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayoutCompat llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayoutCompat llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      AppCompatTextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_learn_count;
      AppCompatTextView tvLearnCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnCount == null) {
        break missingId;
      }

      id = R.id.tv_material_name;
      AppCompatTextView tvMaterialName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_original;
      AppCompatTextView tvPriceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOriginal == null) {
        break missingId;
      }

      id = R.id.tv_size;
      AppCompatTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the others, so the layout must keep exactly
      // tvSubTitle for this lookup to find the view.
      id = R.id.tvSubTitle;
      MiddleEllipsizeTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null. The cast of rootView is the one
      // check left, and it throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentMaterialsDetailsBinding((ConstraintLayout) rootView, csBottom, csContent,
          csFileInfo, csLink, csTitle, imgBack, imgCheckLock, imgLink, imgLoadLock, imgMaterialThumb,
          llCheck, llDownload, tvExchange, tvLearnCount, tvMaterialName, tvName, tvPrice,
          tvPriceOriginal, tvSize, tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so a caller that wants to handle a missing
    // view must catch that type; the message carries the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
