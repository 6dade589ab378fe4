/*
 * Wraps the materials preview layout. inflate turns the layout resource into a view tree and hands
 * its root to bind. bind looks up nine child views by ID and stores them as public fields next to
 * the root. These are two ConstraintLayouts, an image icon, two LinearLayoutCompat rows, a
 * PDFView, a PhotoView, a text view and a WebView. A caller uses inflate, or bind on a view that
 * is already inflated, and then reads the fields. The constructor is private and reached only
 * after every lookup succeeds, so each instance holds all nine views.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.chrisbanes.photoview.PhotoView;

public final class FragmentMaterialsPreivewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csBottom;

  @NonNull
  public final ConstraintLayout csTitle;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final LinearLayoutCompat llOpenThird;

  @NonNull
  public final LinearLayoutCompat llSaveBitmap;

  /**
   * The PDF, photo and web viewers all live in one layout, and nothing in this binding shows or
   * hides any of them; choosing which one is visible is left to the caller.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final WebView webView;

  /**
   * Private, so the only way to get an instance is through bind, which has already rejected any
   * null child.
   */
  private FragmentMaterialsPreivewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csBottom, @NonNull ConstraintLayout csTitle,
      @NonNull AppCompatImageView imgBack, @NonNull LinearLayoutCompat llOpenThird,
      @NonNull LinearLayoutCompat llSaveBitmap, @NonNull PDFView pdfView,
      @NonNull PhotoView photoView, @NonNull AppCompatTextView tvName, @NonNull WebView webView) {
    this.rootView = rootView;
    this.csBottom = csBottom;
    this.csTitle = csTitle;
    this.imgBack = imgBack;
    this.llOpenThird = llOpenThird;
    this.llSaveBitmap = llSaveBitmap;
    this.pdfView = pdfView;
    this.photoView = photoView;
    this.tvName = tvName;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialsPreivewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialsPreivewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it, and
    // attaching is done below when requested. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_materials_preivew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialsPreivewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break out of this labelled block leaves
    // id naming the first view not found. For example, if cs_title is absent, csBottom is found,
    // id holds R.id.cs_title, and the lookups from img_back onward never run.
    missingId: {
      id = R.id.cs_bottom;
      ConstraintLayout csBottom = ViewBindings.findChildViewById(rootView, id);
      if (csBottom == null) {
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

      id = R.id.ll_open_third;
      LinearLayoutCompat llOpenThird = ViewBindings.findChildViewById(rootView, id);
      if (llOpenThird == null) {
        break missingId;
      }

      id = R.id.ll_save_bitmap;
      LinearLayoutCompat llSaveBitmap = ViewBindings.findChildViewById(rootView, id);
      if (llSaveBitmap == null) {
        break missingId;
      }

      id = R.id.pdf_view;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentMaterialsPreivewBinding((ConstraintLayout) rootView, csBottom, csTitle,
          imgBack, llOpenThird, llSaveBitmap, pdfView, photoView, tvName, webView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the exception message identifies which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
