/*
 * Binds the fragment_log_off_account layout: a root ConstraintLayout holding an included title
 * layout, a ShadowLayout and a WebView. inflate builds the view tree and then runs the same bind
 * step used for views that already exist. bind finds each child in a fixed order and stops at the
 * first absent one, reporting its resource name. Otherwise it builds the holder through the
 * private constructor, and the holder's fields never change afterwards.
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
import com.lihang.ShadowLayout;

public final class FragmentLogOffAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included title layout, so the title's children are reached through
   * this object rather than through the raw included root.
   */
  @NonNull
  public final LayoutCommonTitleBinding commonTitle;

  @NonNull
  public final ShadowLayout slLogOff;

  @NonNull
  public final WebView webView;

  private FragmentLogOffAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonTitleBinding commonTitle, @NonNull ShadowLayout slLogOff,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.slLogOff = slLogOff;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogOffAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogOffAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_log_off_account, parent, false);
    // Only this branch dereferences parent, so attachToParent true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogOffAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.common_title;
      // The included layout is looked up as a plain View, because its own binding, built just
      // below, does the typed lookups of its children.
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      LayoutCommonTitleBinding binding_commonTitle = LayoutCommonTitleBinding.bind(commonTitle);

      id = R.id.sl_log_off;
      ShadowLayout slLogOff = ViewBindings.findChildViewById(rootView, id);
      if (slLogOff == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentLogOffAccountBinding((ConstraintLayout) rootView, binding_commonTitle,
          slLogOff, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
