/*
 * Wraps item_debug_sdk_webview_url_history, a ConstraintLayout row with a URL text view and two
 * text views named as delete and open buttons. inflate builds it and calls bind, which resolves
 * all three children in order and either returns the binding or throws naming the first absent ID.
 * No listeners are set here; the binding only holds references.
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

public final class ItemDebugSdkWebviewUrlHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView, so the view with this ID must be that class or the cast in bind
   * fails.
   */
  @NonNull
  public final AppCompatTextView btnDeleteItem;

  @NonNull
  public final AppCompatTextView btnOpenItem;

  @NonNull
  public final AppCompatTextView tvUrl;

  private ItemDebugSdkWebviewUrlHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnDeleteItem, @NonNull AppCompatTextView btnOpenItem,
      @NonNull AppCompatTextView tvUrl) {
    this.rootView = rootView;
    this.btnDeleteItem = btnDeleteItem;
    this.btnOpenItem = btnOpenItem;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugSdkWebviewUrlHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugSdkWebviewUrlHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_debug_sdk_webview_url_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugSdkWebviewUrlHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Order is btn_delete_item, btn_open_item, tv_url; a break leaves id on the first of these
    // that is absent.
    missingId: {
      id = R.id.btn_delete_item;
      AppCompatTextView btnDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteItem == null) {
        break missingId;
      }

      id = R.id.btn_open_item;
      AppCompatTextView btnOpenItem = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenItem == null) {
        break missingId;
      }

      id = R.id.tv_url;
      AppCompatTextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // Reached only when all three children exist; the root cast can still throw if the root is
      // not a ConstraintLayout.
      return new ItemDebugSdkWebviewUrlHistoryBinding((ConstraintLayout) rootView, btnDeleteItem,
          btnOpenItem, tvUrl);
    }
    // For example, if both buttons are found but tv_url is not, the message carries the resource
    // name of tv_url.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
