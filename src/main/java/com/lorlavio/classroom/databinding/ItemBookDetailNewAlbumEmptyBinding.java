/*
 * Declares the data-binding type for item_book_detail_new_album_empty, holding final references to
 * its empty-state image and text view. Every inflate and bind overload funnels into the
 * ViewDataBinding helpers with this layout's id, using DataBindingUtil's default component when
 * none is given. Those helpers create the concrete binding, and the result is cast back to this
 * type.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

/**
 * @see R.layout#item_book_detail_new_album_empty
 */
public abstract class ItemBookDetailNewAlbumEmptyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final TextView tvEmpty;

  /**
   * The two views arrive already resolved; this constructor only stores them after the base class
   * is set up with the component, root and local field count.
   */
  protected ItemBookDetailNewAlbumEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull AppCompatImageView ivEmpty, @NonNull TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static ItemBookDetailNewAlbumEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload below, so it inflates with a null parent and never
    // attaches.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBookDetailNewAlbumEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookDetailNewAlbumEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBookDetailNewAlbumEmptyBinding>inflateInternal(inflater, R.layout.item_book_detail_new_album_empty, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBookDetailNewAlbumEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBookDetailNewAlbumEmptyBinding>inflateInternal(inflater, R.layout.item_book_detail_new_album_empty, null, false, component);
  }

  public static ItemBookDetailNewAlbumEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookDetailNewAlbumEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind here is ViewDataBinding's static lookup keyed by the layout id; the cast narrows its
    // generic result to this type.
    return (ItemBookDetailNewAlbumEmptyBinding)bind(component, view, R.layout.item_book_detail_new_album_empty);
  }
}
