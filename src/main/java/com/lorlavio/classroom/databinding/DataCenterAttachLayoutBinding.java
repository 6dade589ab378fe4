/*
 * Binds a panel layout whose ConstraintLayout root holds five required children: an image view, a
 * LinearLayoutCompat, a TagFlowLayout and two text views, all exposed as public final fields.
 * Callers inflate or bind once and then reuse the fields. bind checks the children in declaration
 * order and refuses to build a binding with any of them missing, throwing a NullPointerException
 * that names the first absent id.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class DataCenterAttachLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icDataCenterCollapse;

  @NonNull
  public final LinearLayoutCompat llCollapse;

  @NonNull
  public final TagFlowLayout mFlowLayout;

  @NonNull
  public final AppCompatTextView tvCategoryName;

  @NonNull
  public final TextView tvCollapse;

  private DataCenterAttachLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icDataCenterCollapse, @NonNull LinearLayoutCompat llCollapse,
      @NonNull TagFlowLayout mFlowLayout, @NonNull AppCompatTextView tvCategoryName,
      @NonNull TextView tvCollapse) {
    this.rootView = rootView;
    this.icDataCenterCollapse = icDataCenterCollapse;
    this.llCollapse = llCollapse;
    this.mFlowLayout = mFlowLayout;
    this.tvCategoryName = tvCategoryName;
    this.tvCollapse = tvCollapse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataCenterAttachLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataCenterAttachLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView by hand keeps the return value as the
    // inflated ConstraintLayout for bind, whatever parent is. Passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.data_center_attach_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataCenterAttachLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ic_data_center_collapse;
      AppCompatImageView icDataCenterCollapse = ViewBindings.findChildViewById(rootView, id);
      if (icDataCenterCollapse == null) {
        break missingId;
      }

      id = R.id.ll_collapse;
      LinearLayoutCompat llCollapse = ViewBindings.findChildViewById(rootView, id);
      if (llCollapse == null) {
        break missingId;
      }

      id = R.id.mFlowLayout;
      // findChildViewById is generic, so the declared type drives the cast: if the view with this
      // id is not a TagFlowLayout, a ClassCastException is thrown here rather than a missing-id
      // error.
      TagFlowLayout mFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFlowLayout == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      AppCompatTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_collapse;
      TextView tvCollapse = ViewBindings.findChildViewById(rootView, id);
      if (tvCollapse == null) {
        break missingId;
      }

      return new DataCenterAttachLayoutBinding((ConstraintLayout) rootView, icDataCenterCollapse,
          llCollapse, mFlowLayout, tvCategoryName, tvCollapse);
    }
    // id is assigned before each lookup, so after a break it always holds the id that failed. For
    // example, a layout lacking tv_category_name passes the first three checks and reports that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
