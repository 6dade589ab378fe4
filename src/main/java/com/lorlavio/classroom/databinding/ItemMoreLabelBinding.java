/*
 * Binding for item_more_label, a layout whose only view is an AppCompatTextView that acts as both
 * the root and tvLabelName; inflate creates it and bind casts it rather than searching for
 * children.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.lorlavio.classroom.R;

public final class ItemMoreLabelBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvLabelName;

  private ItemMoreLabelBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvLabelName) {
    this.rootView = rootView;
    this.tvLabelName = tvLabelName;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below; attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_more_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreLabelBinding bind(@NonNull View rootView) {
    // The check is written out because no child lookup follows that would otherwise fail on a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an AppCompatTextView; tvLabelName and the root
    // are the same object, so a change to one is seen through the other.
    AppCompatTextView tvLabelName = (AppCompatTextView) rootView;

    return new ItemMoreLabelBinding((AppCompatTextView) rootView, tvLabelName);
  }
}
