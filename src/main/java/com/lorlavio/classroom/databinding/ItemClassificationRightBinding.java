/*
 * Wraps the item_classification_right layout, giving typed access to its ConstraintLayout root, an
 * XRecyclerView and a tag text view. inflate builds the view tree and passes it to bind. bind
 * resolves both children by id in a fixed order and throws a NullPointerException naming the first
 * id it cannot find.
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
import com.lorlavio.classroom.refactor.widget.XRecyclerView;

public final class ItemClassificationRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XRecyclerView rvRightInner;

  @NonNull
  public final AppCompatTextView tvClassificationTag;

  private ItemClassificationRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull XRecyclerView rvRightInner, @NonNull AppCompatTextView tvClassificationTag) {
    this.rootView = rootView;
    this.rvRightInner = rvRightInner;
    this.tvClassificationTag = tvClassificationTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassificationRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassificationRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that, when attachToParent is true, it is added exactly
    // once by addView; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_classification_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassificationRightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The XRecyclerView is checked first, so when both children are absent the error names
      // rv_right_inner.
      id = R.id.rv_right_inner;
      XRecyclerView rvRightInner = ViewBindings.findChildViewById(rootView, id);
      if (rvRightInner == null) {
        break missingId;
      }

      id = R.id.tv_classification_tag;
      AppCompatTextView tvClassificationTag = ViewBindings.findChildViewById(rootView, id);
      if (tvClassificationTag == null) {
        break missingId;
      }

      return new ItemClassificationRightBinding((ConstraintLayout) rootView, rvRightInner,
          tvClassificationTag);
    }
    // getResourceName turns the integer id into its package:type/name form; for example, a missing
    // tag view yields a message ending in id/tv_classification_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
