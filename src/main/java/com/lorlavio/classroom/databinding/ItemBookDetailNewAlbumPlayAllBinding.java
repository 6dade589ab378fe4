/*
 * Declares the data-binding type for item_book_detail_new_album_play_all, holding final references
 * to two image views, two text views and two LinearLayout groups. All inflate overloads reduce to
 * ViewDataBinding.inflateInternal with this layout's id, and both bind overloads reach
 * ViewDataBinding's static bind, filling in DataBindingUtil's default component when the caller
 * passes none. The class is abstract and its constructor only stores the views, so instances come
 * from those factory methods.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

/**
 * @see R.layout#item_book_detail_new_album_play_all
 */
public abstract class ItemBookDetailNewAlbumPlayAllBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llCounter;

  @NonNull
  public final LinearLayout llPlayButton;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPlayAll;

  protected ItemBookDetailNewAlbumPlayAllBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull ImageView ivArrow, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llCounter, @NonNull LinearLayout llPlayButton,
      @NonNull TextView tvCount, @NonNull TextView tvPlayAll) {
    // The base is set up first; _localFieldCount tells ViewDataBinding how many observable fields
    // the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivPlay = ivPlay;
    this.llCounter = llCounter;
    this.llPlayButton = llPlayButton;
    this.tvCount = tvCount;
    this.tvPlayAll = tvPlayAll;
  }

  @NonNull
  public static ItemBookDetailNewAlbumPlayAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBookDetailNewAlbumPlayAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookDetailNewAlbumPlayAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBookDetailNewAlbumPlayAllBinding>inflateInternal(inflater, R.layout.item_book_detail_new_album_play_all, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBookDetailNewAlbumPlayAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the root has no layout params from a
    // container.
    return ViewDataBinding.<ItemBookDetailNewAlbumPlayAllBinding>inflateInternal(inflater, R.layout.item_book_detail_new_album_play_all, null, false, component);
  }

  public static ItemBookDetailNewAlbumPlayAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookDetailNewAlbumPlayAllBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's bind returns a generic binding for this layout id; the cast narrows it to
    // this type.
    return (ItemBookDetailNewAlbumPlayAllBinding)bind(component, view, R.layout.item_book_detail_new_album_play_all);
  }
}
