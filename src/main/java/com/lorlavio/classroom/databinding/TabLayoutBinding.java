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

/**
 * A view binding class for the tab_layout.xml layout file.
 */
public final class TabLayoutBinding implements ViewBinding {

  /**
   * Private and the same object as tabBackground. Both are set from the root.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat tabBackground;

  @NonNull
  public final AppCompatImageView tabDropdown;

  @NonNull
  public final AppCompatTextView tabText;

  private TabLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat tabBackground, @NonNull AppCompatImageView tabDropdown,
      @NonNull AppCompatTextView tabText) {
    // rootView and tabBackground are always the same view, since bind passes the root for both.
    this.rootView = rootView;
    this.tabBackground = tabBackground;
    this.tabDropdown = tabDropdown;
    this.tabText = tabText;
  }

  /**
   * Returns the root view of the layout.
   * 
   * @return The root view of the layout.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflate this layout without a parent.
   * @param inflater The LayoutInflater used to inflate the view.
   * @return A new TabLayoutBinding instance.
   */
  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate this layout.
   * The inflated view is added to the parent only if attachToParent is true.
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent The parent view to attach the inflated view to.
   * @param attachToParent Whether to attach the inflated view to the parent view.
   * @return A new TabLayoutBinding instance.
   */
  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is left to the check below.
    View root = inflater.inflate(R.layout.tab_layout, parent, false);
    if (attachToParent) {
      // NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the child views of an already inflated root view.
   * @param rootView The inflated root view.
   * @return A new TabLayoutBinding instance.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static TabLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // tab_background is the root itself, so it is cast directly rather than looked up. The cast
      // throws ClassCastException if the root is not a LinearLayoutCompat.
      LinearLayoutCompat tabBackground = (LinearLayoutCompat) rootView;

      // Only two lookups remain, and the first missing one is the id reported.
      id = R.id.tab_dropdown;
      AppCompatImageView tabDropdown = ViewBindings.findChildViewById(rootView, id);
      if (tabDropdown == null) {
        break missingId;
      }

      id = R.id.tab_text;
      AppCompatTextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      return new TabLayoutBinding((LinearLayoutCompat) rootView, tabBackground, tabDropdown,
          tabText);
    }
    // Reached only by a break. id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
