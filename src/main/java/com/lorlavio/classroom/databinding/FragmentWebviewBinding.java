/*
 * Gives typed access to the fragment_webview layout: an included title layout, wrapped in its own
 * binding, and a WebView. Inflation always goes through bind, which finds both children and calls
 * the constructor only when both are present. Otherwise bind throws a NullPointerException that
 * names the missing resource.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included title layout, not a view; its root and children are reached
   * through that object.
   */
  @NonNull
  public final LayoutWebviewTitleBinding commonTitle;

  @NonNull
  public final WebView vWeb;

  private FragmentWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutWebviewTitleBinding commonTitle, @NonNull WebView vWeb) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.vWeb = vWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand below keeps root as the layout's own root, which
    // bind casts to ConstraintLayout; parent is only used for layout params and must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.common_title;
      // The include is found as a plain View because it is wrapped in its own binding next.
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // Wrapped before the web view lookup, so bind returns only after the included layout has
      // also been bound.
      LayoutWebviewTitleBinding binding_commonTitle = LayoutWebviewTitleBinding.bind(commonTitle);

      id = R.id.v_web;
      WebView vWeb = ViewBindings.findChildViewById(rootView, id);
      if (vWeb == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type fails here with
      // ClassCastException.
      return new FragmentWebviewBinding((ConstraintLayout) rootView, binding_commonTitle, vWeb);
    }
    // The numeric id of whichever lookup failed is turned into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
