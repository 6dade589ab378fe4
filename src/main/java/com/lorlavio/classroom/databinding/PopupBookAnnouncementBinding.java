/*
 * Holds typed references to the views of an announcement popup: a bell icon, a close icon, a
 * ScrollView wrapping the content text, an OK text and a title text. Callers get an instance
 * either by inflating popup_book_announcement through one of the inflate overloads or by binding a
 * view that is already inflated. The overloads without a component fill in DataBindingUtil's
 * default and delegate to the overloads that take one. Those end in inflateInternal or the base
 * bind with the same layout resource, so every path ties the instance to that one layout.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public abstract class PopupBookAnnouncementBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBell;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvOk;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Keeps the six views a subclass finds in the inflated layout. tvContent is held alongside
   * svContent, the ScrollView around it, so callers can reach both the text and its scroll
   * position.
   */
  protected PopupBookAnnouncementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBell, AppCompatImageView ivClose, ScrollView svContent,
      AppCompatTextView tvContent, AppCompatTextView tvOk, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBell = ivBell;
    this.ivClose = ivClose;
    this.svContent = svContent;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupBookAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupBookAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<PopupBookAnnouncementBinding>inflateInternal(inflater, R.layout.popup_book_announcement, root, attachToRoot, component);
  }

  @NonNull
  public static PopupBookAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupBookAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<PopupBookAnnouncementBinding>inflateInternal(inflater, R.layout.popup_book_announcement, null, false, component);
  }

  public static PopupBookAnnouncementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupBookAnnouncementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from popup_book_announcement. The component may be null.
    return (PopupBookAnnouncementBinding)bind(component, view, R.layout.popup_book_announcement);
  }
}
