/*
 * Gives typed access to the four views of the book announcement banner layout, two icons and two
 * texts, and supplies the static ways to get such a binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the banner layout id, and every bind overload ends in
 * ViewDataBinding.bind with that same id. The concrete subclass that fills the fields is chosen by
 * the data binding library from that id. The overloads without a component argument read
 * DataBindingUtil's default component and pass it on.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public abstract class LayoutBookAnnouncementBannerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBannerBell;

  @NonNull
  public final AppCompatImageView ivBannerClose;

  @NonNull
  public final AppCompatTextView tvBannerContent;

  @NonNull
  public final AppCompatTextView tvBannerTitle;

  protected LayoutBookAnnouncementBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivBannerBell, AppCompatImageView ivBannerClose,
      AppCompatTextView tvBannerContent, AppCompatTextView tvBannerTitle) {
    // The superclass keeps the root view and the count of observed fields. The view fields are
    // final and are set once, only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBannerBell = ivBannerBell;
    this.ivBannerClose = ivBannerClose;
    this.tvBannerContent = tvBannerContent;
    this.tvBannerTitle = tvBannerTitle;
  }

  @NonNull
  public static LayoutBookAnnouncementBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the default component here so that the overload taking a component does all the
    // inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBookAnnouncementBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the returned binding still wraps the inflated banner layout and
    // not root. When it is false, root only lends its layout params.
    return ViewDataBinding.<LayoutBookAnnouncementBannerBinding>inflateInternal(inflater, R.layout.layout_book_announcement_banner, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBookAnnouncementBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBookAnnouncementBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the view comes back detached, and the caller must add
    // it to a hierarchy.
    return ViewDataBinding.<LayoutBookAnnouncementBannerBinding>inflateInternal(inflater, R.layout.layout_book_announcement_banner, null, false, component);
  }

  public static LayoutBookAnnouncementBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBookAnnouncementBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is created for the banner layout id, so the view passed in must come from that
    // layout.
    return (LayoutBookAnnouncementBannerBinding)bind(component, view, R.layout.layout_book_announcement_banner);
  }
}
