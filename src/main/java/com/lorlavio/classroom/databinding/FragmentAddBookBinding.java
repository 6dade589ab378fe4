/*
 * Binds the add-book fragment layout: a ConstraintLayout root holding a back image, a container
 * ConstraintLayout, an ORecyclerView and three text views. The inflate overloads produce the root
 * view and hand it to bind, which resolves each required child by ID in field order and passes
 * them all to the private constructor, so every public field of a returned instance is non-null.
 * The fields are final and set once, so an instance stays tied to the view tree it was built from.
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
import com.lorlavio.classroom.widget.ORecyclerView;

public final class FragmentAddBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRv;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ORecyclerView rvBook;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final AppCompatTextView tvTopTitle;

  private FragmentAddBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRv, @NonNull AppCompatImageView imgBack,
      @NonNull ORecyclerView rvBook, @NonNull AppCompatTextView tvAdd,
      @NonNull AppCompatTextView tvCode, @NonNull AppCompatTextView tvTopTitle) {
    this.rootView = rootView;
    this.clRv = clRv;
    this.imgBack = imgBack;
    this.rvBook = rvBook;
    this.tvAdd = tvAdd;
    this.tvCode = tvCode;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_book, parent, false);
    // Attaching is done here with addView rather than by the inflater, so parent must be non-null
    // when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddBookBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      // Lookups run in field order and the first missing one wins: if cl_rv is present but
      // img_back is absent, id becomes R.id.img_back and the message below ends with id/img_back,
      // even if later views are missing too.
      ConstraintLayout clRv = ViewBindings.findChildViewById(rootView, R.id.cl_rv);
      if (clRv == null) {
        id = R.id.cl_rv;
        break missingId;
      }
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, R.id.img_back);
      if (imgBack == null) {
        id = R.id.img_back;
        break missingId;
      }
      ORecyclerView rvBook = ViewBindings.findChildViewById(rootView, R.id.rv_book);
      if (rvBook == null) {
        id = R.id.rv_book;
        break missingId;
      }
      AppCompatTextView tvAdd = ViewBindings.findChildViewById(rootView, R.id.tv_add);
      if (tvAdd == null) {
        id = R.id.tv_add;
        break missingId;
      }
      AppCompatTextView tvCode = ViewBindings.findChildViewById(rootView, R.id.tv_code);
      if (tvCode == null) {
        id = R.id.tv_code;
        break missingId;
      }
      AppCompatTextView tvTopTitle = ViewBindings.findChildViewById(rootView, R.id.tv_top_title);
      if (tvTopTitle == null) {
        id = R.id.tv_top_title;
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentAddBookBinding((ConstraintLayout) rootView, clRv, imgBack, rvBook, tvAdd,
          tvCode, tvTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
