/*
 * Gives typed access to the five views of the video album header layout: a cover container, two
 * images, a title container and a title text. Callers obtain an instance either by inflating that
 * layout through one of the inflate overloads, or by binding a view that already holds it. The
 * overloads without a component argument forward to the component-taking versions using
 * DataBindingUtil's default component. The protected constructor only stores the views a concrete
 * subclass has already resolved, so every field is set once and never changes.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

@SuppressWarnings("deprecation")
public abstract class ItemBookDetailNewVideoAlbumHeaderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flCoverBg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivProjection;

  @NonNull
  public final LinearLayout llTitleBg;

  @NonNull
  public final TextView tvTitle;

  protected ItemBookDetailNewVideoAlbumHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flCoverBg, ImageView ivCover, ImageView ivProjection,
      LinearLayout llTitleBg, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCoverBg = flCoverBg;
    this.ivCover = ivCover;
    this.ivProjection = ivProjection;
    this.llTitleBg = llTitleBg;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemBookDetailNewVideoAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so this and the explicit-component path produce the
    // same binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookDetailNewVideoAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_book_detail_new_video_album_header. root may be null; when attachToRoot is
    // false it is used only to derive layout parameters.
    return ViewDataBinding.<ItemBookDetailNewVideoAlbumHeaderBinding>inflateInternal(inflater, R.layout.item_book_detail_new_video_album_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookDetailNewVideoAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookDetailNewVideoAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated header is returned unattached and without
    // parent layout parameters.
    return ViewDataBinding.<ItemBookDetailNewVideoAlbumHeaderBinding>inflateInternal(inflater, R.layout.item_book_detail_new_video_album_header, null, false, component);
  }

  public static ItemBookDetailNewVideoAlbumHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookDetailNewVideoAlbumHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from item_book_detail_new_video_album_header; the result is
    // cast to this type.
    return (ItemBookDetailNewVideoAlbumHeaderBinding)bind(component, view, R.layout.item_book_detail_new_video_album_header);
  }
}
