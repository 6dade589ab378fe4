/*
 * Binds the floating_debug_tools_layout layout: a ShadowLayout root with one required text view.
 * inflate creates the tree, optionally attaches it, and passes it to bind, which returns the
 * binding or throws if the text view is missing.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lihang.ShadowLayout;

public final class FloatingDebugToolsLayoutBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final AppCompatTextView tvDebugTool;

  private FloatingDebugToolsLayoutBinding(@NonNull ShadowLayout rootView,
      @NonNull AppCompatTextView tvDebugTool) {
    this.rootView = rootView;
    this.tvDebugTool = tvDebugTool;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingDebugToolsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingDebugToolsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout params; attachment happens solely through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.floating_debug_tools_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingDebugToolsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tv_debug_tool is absent, the break leaves id set to it, and the code after the block
      // reports its resource name in a NullPointerException.
      id = R.id.tv_debug_tool;
      AppCompatTextView tvDebugTool = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugTool == null) {
        break missingId;
      }

      return new FloatingDebugToolsLayoutBinding((ShadowLayout) rootView, tvDebugTool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
