/*
 * Binds a layout whose ConstraintLayout root also serves as the container field and holds a
 * RoundedImageView and a text view. bind casts the root first, then looks up image_data_center and
 * tv_data_center_name. When both exist the binding is built; otherwise a NullPointerException
 * names the missing id.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DataCenterClassifyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RoundedImageView imageDataCenter;

  @NonNull
  public final AppCompatTextView tvDataCenterName;

  private DataCenterClassifyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RoundedImageView imageDataCenter,
      @NonNull AppCompatTextView tvDataCenterName) {
    this.rootView = rootView;
    this.container = container;
    this.imageDataCenter = imageDataCenter;
    this.tvDataCenterName = tvDataCenterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataCenterClassifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataCenterClassifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_center_classify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts rootView to ConstraintLayout before any lookup, so a root of the wrong type throws
   * ClassCastException even when both children exist. The same cast object becomes both rootView
   * and container.
   */
  @NonNull
  public static DataCenterClassifyItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.image_data_center;
      // RoundedImageView comes from a library; as with the other lookups, the generic return type
      // means a view of another class under this id fails here with ClassCastException.
      RoundedImageView imageDataCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageDataCenter == null) {
        break missingId;
      }

      id = R.id.tv_data_center_name;
      AppCompatTextView tvDataCenterName = ViewBindings.findChildViewById(rootView, id);
      if (tvDataCenterName == null) {
        break missingId;
      }

      // rootView and container are one view, so getRoot() and container always return the same
      // ConstraintLayout.
      return new DataCenterClassifyItemBinding((ConstraintLayout) rootView, container,
          imageDataCenter, tvDataCenterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
