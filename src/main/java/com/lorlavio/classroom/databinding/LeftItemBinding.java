/*
 * Binds the left_item layout, whose root is a LinearLayoutCompat, to three required children: a
 * menu item container, its text view and a line view. inflate builds the view tree and hands it to
 * bind. bind searches the root by ID for each child in a fixed order and either builds the binding
 * or throws naming the first ID it could not find.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class LeftItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout leftMenuItem;

  @NonNull
  public final AppCompatTextView leftMenuTextview;

  @NonNull
  public final View vLeftMenuItemLine;

  private LeftItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout leftMenuItem, @NonNull AppCompatTextView leftMenuTextview,
      @NonNull View vLeftMenuItemLine) {
    this.rootView = rootView;
    this.leftMenuItem = leftMenuItem;
    this.leftMenuTextview = leftMenuTextview;
    this.vLeftMenuItemLine = vLeftMenuItemLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.left_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a lookup returns null and breaks out, id names
    // the absent view. Checking stops at the first miss: if left_menu_textview is absent,
    // v_left_menu_item_line is never searched.
    missingId: {
      id = R.id.left_menu_item;
      ConstraintLayout leftMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (leftMenuItem == null) {
        break missingId;
      }

      id = R.id.left_menu_textview;
      AppCompatTextView leftMenuTextview = ViewBindings.findChildViewById(rootView, id);
      if (leftMenuTextview == null) {
        break missingId;
      }

      id = R.id.v_left_menu_item_line;
      View vLeftMenuItemLine = ViewBindings.findChildViewById(rootView, id);
      if (vLeftMenuItemLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new LeftItemBinding((LinearLayoutCompat) rootView, leftMenuItem, leftMenuTextview,
          vLeftMenuItemLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
