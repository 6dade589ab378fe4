/*
 * Wraps item_correlation_book, whose LinearLayoutCompat root holds a rounded cover image and a
 * book-name text view. inflate builds the tree and defers to bind, which looks up both children by
 * ID and either returns a binding holding them or throws naming the first missing one.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCorrelationBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RoundedImageView imgCover;

  @NonNull
  public final AppCompatTextView tvBookName;

  private ItemCorrelationBookBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RoundedImageView imgCover, @NonNull AppCompatTextView tvBookName) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCorrelationBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCorrelationBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_correlation_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCorrelationBookBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, img_cover then tv_book_name; a break skips the return and leaves
    // id on the view that was absent.
    missingId: {
      id = R.id.img_cover;
      RoundedImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      AppCompatTextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      // The root cast happens only after both children are found, so a wrong root type surfaces as
      // a ClassCastException rather than the missing-view message.
      return new ItemCorrelationBookBinding((LinearLayoutCompat) rootView, imgCover, tvBookName);
    }
    // For example, if img_cover is present but tv_book_name is not, id is R.id.tv_book_name and
    // the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
