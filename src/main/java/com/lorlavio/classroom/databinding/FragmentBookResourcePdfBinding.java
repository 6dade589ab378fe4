/*
 * Binds the fragment_book_resource_pdf layout to typed fields: a title container, three image
 * views, a PDFView and a text view, all under a ConstraintLayout root. Both inflate overloads end
 * in bind, which looks up every child by ID and builds the holder only when all six are found, so
 * no field is ever null. The root view comes back through getRoot, and every field is final, fixed
 * for the holder's life.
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
import com.github.barteksc.pdfviewer.PDFView;

public final class FragmentBookResourcePdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csTitle;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgDownloadPdf;

  @NonNull
  public final AppCompatImageView imgOpenPdf;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final AppCompatTextView tvName;

  private FragmentBookResourcePdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csTitle, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgDownloadPdf, @NonNull AppCompatImageView imgOpenPdf,
      @NonNull PDFView pdfView, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.csTitle = csTitle;
    this.imgBack = imgBack;
    this.imgDownloadPdf = imgDownloadPdf;
    this.imgOpenPdf = imgOpenPdf;
    this.pdfView = pdfView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookResourcePdfBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookResourcePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater returns the parent instead
    // of the new root, and bind would then search the wrong view; passing parent still gives the
    // root matching LayoutParams. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_book_resource_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookResourcePdfBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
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

      id = R.id.img_download_pdf;
      AppCompatImageView imgDownloadPdf = ViewBindings.findChildViewById(rootView, id);
      if (imgDownloadPdf == null) {
        break missingId;
      }

      id = R.id.img_open_pdf;
      AppCompatImageView imgOpenPdf = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenPdf == null) {
        break missingId;
      }

      id = R.id.pdf_view;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all six lookups have passed.
      return new FragmentBookResourcePdfBinding((ConstraintLayout) rootView, csTitle, imgBack,
          imgDownloadPdf, imgOpenPdf, pdfView, tvName);
    }
    // Reached only through a break, so id still holds the last ID tried; getResourceName turns it
    // into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
