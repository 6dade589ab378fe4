/*
 * Gives typed access to the views of the file preview layout. Both inflate overloads build the
 * view tree and then delegate to bind. bind resolves every required child by id and passes the
 * results to the private constructor, so a single lookup pass serves all later access. bind never
 * returns a partial binding: the first child it cannot find raises an exception naming that id.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class FragmentFilePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout csBottom;

  @NonNull
  public final ConstraintLayout csTitle;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgOpenPdf;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final AppCompatTextView tvName;

  private FragmentFilePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ConstraintLayout csBottom,
      @NonNull ConstraintLayout csTitle, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgOpenPdf, @NonNull LinearLayoutCompat llBottom,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.container = container;
    this.csBottom = csBottom;
    this.csTitle = csTitle;
    this.imgBack = imgBack;
    this.imgOpenPdf = imgOpenPdf;
    this.llBottom = llBottom;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a parent and stays
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the root view and optionally adds it to the supplied parent ViewGroup.
   */
  @NonNull
  public static FragmentFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater would otherwise return the
    // parent instead of the new root. The parent is still passed so the root's layout attributes
    // are resolved against it.
    View root = inflater.inflate(R.layout.fragment_file_preview, parent, false);
    // Attaching is done by hand here. parent must be non-null whenever attachToParent is true, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilePreviewBinding bind(@NonNull View rootView) {

    // This method uses the fastest feasible check for the case where the Binding 
    // is for an exact layout file, but nulls are possible in a merge case.
    // For full correctness, the checks should be more in depth, but this 
    // is the fastest implementation.
    int id;
    // Each lookup that returns null stores its id and breaks to the shared failure path after the
    // block. Only the first missing view, in the order checked here, is reported. For example, if
    // container is found but cs_bottom is not, the message names cs_bottom and the later ids are
    // never looked up.
    missingId: {
      FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        id = R.id.container;
        break missingId;
      }
      ConstraintLayout csBottom = ViewBindings.findChildViewById(rootView, R.id.cs_bottom);
      if (csBottom == null) {
        id = R.id.cs_bottom;
        break missingId;
      }
      ConstraintLayout csTitle = ViewBindings.findChildViewById(rootView, R.id.cs_title);
      if (csTitle == null) {
        id = R.id.cs_title;
        break missingId;
      }
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, R.id.img_back);
      if (imgBack == null) {
        id = R.id.img_back;
        break missingId;
      }
      AppCompatImageView imgOpenPdf = ViewBindings.findChildViewById(rootView, R.id.img_open_pdf);
      if (imgOpenPdf == null) {
        id = R.id.img_open_pdf;
        break missingId;
      }
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, R.id.ll_bottom);
      if (llBottom == null) {
        id = R.id.ll_bottom;
        break missingId;
      }
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentFilePreviewBinding((ConstraintLayout) rootView, container, csBottom,
          csTitle, imgBack, imgOpenPdf, llBottom, tvName);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
