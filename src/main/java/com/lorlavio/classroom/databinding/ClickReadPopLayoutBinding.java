/*
 * Binds the click_read_pop_layout layout to its root and three children. Unlike the other views,
 * clRoot is not searched for: bind casts the root view itself, so clRoot and getRoot return the
 * same object. The children image_action, tv_name and tvVipTag are then found in that order. The
 * binding is built only if all three exist; otherwise the first missing id is reported.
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

public final class ClickReadPopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView imageAction;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvVipTag;

  private ClickReadPopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView imageAction,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvVipTag) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.imageAction = imageAction;
    this.tvName = tvName;
    this.tvVipTag = tvVipTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClickReadPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickReadPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root, which bind casts to clRoot;
    // attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.click_read_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClickReadPopLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Cast before any id is set: a root that is not a ConstraintLayout throws ClassCastException
      // here, before any lookup, and no id name is reported.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.image_action;
      AppCompatImageView imageAction = ViewBindings.findChildViewById(rootView, id);
      if (imageAction == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The id is matched exactly as tvVipTag; a view with a differently spelled id in the layout
      // would not be found and bind would throw.
      id = R.id.tvVipTag;
      AppCompatTextView tvVipTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTag == null) {
        break missingId;
      }

      // rootView is cast again here, yielding the same object as clRoot.
      return new ClickReadPopLayoutBinding((ConstraintLayout) rootView, clRoot, imageAction, tvName,
          tvVipTag);
    }
    // Only reached after a break. For instance, with tv_name absent, image_action passes, id holds
    // tv_name, and the message ends with id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
