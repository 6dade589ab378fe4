/*
 * Exposes typed, final references to the nine views of the pop_book_volume layout, plus static
 * factories that produce them. Each inflate overload funnels into ViewDataBinding.inflateInternal
 * with R.layout.pop_book_volume, and each bind overload into ViewDataBinding.bind with the same
 * layout id. A concrete subclass is what actually maps views into these fields. Overloads without
 * a component argument fill it in from DataBindingUtil.getDefaultComponent().
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.widget.ORecyclerView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class PopBookVolumeBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imgBook;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final LinearLayoutCompat llVolume;

  @NonNull
  public final ORecyclerView rvPublish;

  @NonNull
  public final ORecyclerView rvVolume;

  @NonNull
  public final AppCompatTextView tvBookName;

  @NonNull
  public final AppCompatTextView tvBookPublishName;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvSelectBook;

  /**
   * Only subclasses call this, passing views they have already located. The fields are final, so
   * they stay fixed for the life of the binding and must be non-null as annotated.
   */
  protected PopBookVolumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imgBook, AppCompatImageView imgCancel, LinearLayoutCompat llVolume,
      ORecyclerView rvPublish, ORecyclerView rvVolume, AppCompatTextView tvBookName,
      AppCompatTextView tvBookPublishName, AppCompatTextView tvConfirm,
      AppCompatTextView tvSelectBook) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBook = imgBook;
    this.imgCancel = imgCancel;
    this.llVolume = llVolume;
    this.rvPublish = rvPublish;
    this.rvVolume = rvVolume;
    this.tvBookName = tvBookName;
    this.tvBookPublishName = tvBookPublishName;
    this.tvConfirm = tvConfirm;
    this.tvSelectBook = tvSelectBook;
  }

  /**
   * Example: inflate(inflater, parent, false) sizes the view from parent's layout params without
   * adding it, while passing true also attaches it to parent.
   */
  @NonNull
  public static PopBookVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopBookVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopBookVolumeBinding>inflateInternal(inflater, R.layout.pop_book_volume, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the layout root's layout params are not applied
   * until the caller adds the view somewhere.
   */
  @NonNull
  public static PopBookVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopBookVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopBookVolumeBinding>inflateInternal(inflater, R.layout.pop_book_volume, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one; the view is expected to be the
   * root of a pop_book_volume inflation because that layout id is passed on.
   */
  public static PopBookVolumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopBookVolumeBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopBookVolumeBinding)bind(component, view, R.layout.pop_book_volume);
  }
}
