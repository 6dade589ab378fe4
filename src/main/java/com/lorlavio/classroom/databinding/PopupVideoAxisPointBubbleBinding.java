/*
 * Looks up the two views of the axis-point bubble popup layout and exposes them as fields: a
 * LinearLayoutCompat llRoot and the bubble's text view. The inflate overloads create the tree from
 * R.layout.popup_video_axis_point_bubble and pass it to bind. bind checks that each required id is
 * present and either returns a new binding or throws, naming the first id it could not find.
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

public final class PopupVideoAxisPointBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llRoot;

  @NonNull
  public final AppCompatTextView tvAxisPointBubbleText;

  /**
   * The outer rootView and llRoot are separate views. llRoot is found among the root's
   * descendants, not taken from the root itself.
   */
  private PopupVideoAxisPointBubbleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llRoot, @NonNull AppCompatTextView tvAxisPointBubbleText) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvAxisPointBubbleText = tvAxisPointBubbleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVideoAxisPointBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVideoAxisPointBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attachToRoot false, so parent only supplies layout parameters
    // here. The view is added to parent below if the caller asked for that.
    View root = inflater.inflate(R.layout.popup_video_axis_point_bubble, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVideoAxisPointBubbleBinding bind(@NonNull View rootView) {
    // id keeps the last id that was looked up, so the error below can name the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.llRoot;
      // This lookup searches the root's child views, not the root itself.
      LinearLayoutCompat llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tvAxisPointBubbleText;
      AppCompatTextView tvAxisPointBubbleText = ViewBindings.findChildViewById(rootView, id);
      if (tvAxisPointBubbleText == null) {
        // If this lookup fails, id already holds R.id.tvAxisPointBubbleText, and the exception
        // reports that id.
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayoutCompat. Any other root type throws
      // a ClassCastException.
      return new PopupVideoAxisPointBubbleBinding((LinearLayoutCompat) rootView, llRoot,
          tvAxisPointBubbleText);
    }
    // getResourceName returns the full resource name in package:type/entry form, and that name is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
