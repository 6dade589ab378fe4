/*
 * Wraps the item_base_empty layout in a view-binding object that holds direct references to its
 * image, two text views and inner container. Either inflate overload builds the view tree and
 * hands it to bind, which looks each child up once and fails fast with the name of the first
 * missing view. The root LinearLayout is kept twice, as getRoot's result and as the public
 * rootView field, and both point at the same object.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

/**
 * @see R.layout#item_base_empty
 */
public final class ItemBaseEmptyBinding implements ViewBinding {
  /**
   * Same object as rootView, since both come from casting the view passed to bind.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvEmptyAction;

  @NonNull
  public final AppCompatTextView tvEmptyTips;

  private ItemBaseEmptyBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull AppCompatImageView ivEmpty, @NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvEmptyAction, @NonNull AppCompatTextView tvEmptyTips) {
    this.root = root;
    this.container = container;
    this.ivEmpty = ivEmpty;
    this.rootView = rootView;
    this.tvEmptyAction = tvEmptyAction;
    this.tvEmptyTips = tvEmptyTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBaseEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lets the inflater build layout params; attaching happens separately below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_base_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // The root itself fills the rootView field, so no id lookup is done for it; the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_empty_action;
      AppCompatTextView tvEmptyAction = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyAction == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      AppCompatTextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      return new ItemBaseEmptyBinding((LinearLayout) rootView, container, ivEmpty, rootLayout,
          tvEmptyAction, tvEmptyTips);
    }
    // getResourceName turns the failing id into its full resource name for the message, so a
    // missing tv_empty_tips is reported as a name ending in id/tv_empty_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
