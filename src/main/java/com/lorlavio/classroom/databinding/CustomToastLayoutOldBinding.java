/*
 * Binds a toast layout whose root LinearLayoutCompat holds an image view and a text view, exposed
 * as imgToast and text. Both inflate overloads end in bind, which resolves img_toast and then text
 * and wraps them together with the cast root. The first id it fails to find is named in a
 * NullPointerException, so a returned binding has no null fields.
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

public final class CustomToastLayoutOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgToast;

  @NonNull
  public final AppCompatTextView text;

  private CustomToastLayoutOldBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgToast, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.imgToast = imgToast;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastLayoutOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastLayoutOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_toast_layout_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastLayoutOldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.img_toast;
      AppCompatImageView imgToast = ViewBindings.findChildViewById(rootView, id);
      if (imgToast == null) {
        break missingId;
      }

      // Reached only after img_toast was found, so any failure from here on reports text rather
      // than the image.
      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, not the LinearLayout used by
      // CustomToastLayoutBinding, so neither binding can be applied to the other's views.
      return new CustomToastLayoutOldBinding((LinearLayoutCompat) rootView, imgToast, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
