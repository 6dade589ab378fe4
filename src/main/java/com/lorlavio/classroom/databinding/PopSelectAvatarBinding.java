/*
 * Gives typed access to the seven views of the pop_select_avatar layout: a RoundedImageView, a
 * LinearLayout, an XRecyclerView and four text views. Callers get an instance by inflating that
 * layout or by binding an existing tree. Both paths use ViewDataBinding helpers keyed on
 * R.layout.pop_select_avatar, which return the concrete binding once it has handed the found views
 * to the protected constructor.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.XRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class PopSelectAvatarBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imgPreview;

  @NonNull
  public final LinearLayout llBottomGroup;

  @NonNull
  public final XRecyclerView rvImage;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvOpenAlbum;

  @NonNull
  public final AppCompatTextView tvTakePhoto;

  /**
   * The views arrive in parameter order and are stored unchanged; _localFieldCount tells the base
   * class how many observable fields to track.
   */
  protected PopSelectAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imgPreview, LinearLayout llBottomGroup, XRecyclerView rvImage,
      AppCompatTextView tvCancel, AppCompatTextView tvConfirm, AppCompatTextView tvOpenAlbum,
      AppCompatTextView tvTakePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPreview = imgPreview;
    this.llBottomGroup = llBottomGroup;
    this.rvImage = rvImage;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvOpenAlbum = tvOpenAlbum;
    this.tvTakePhoto = tvTakePhoto;
  }

  /**
   * root supplies layout parameters and becomes the parent only when attachToRoot is true; the
   * default DataBindingUtil component is used.
   */
  @NonNull
  public static PopSelectAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSelectAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopSelectAvatarBinding>inflateInternal(inflater, R.layout.pop_select_avatar, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view carries no container layout
   * parameters.
   */
  @NonNull
  public static PopSelectAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSelectAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopSelectAvatarBinding>inflateInternal(inflater, R.layout.pop_select_avatar, null, false, component);
  }

  /**
   * The view must be the root of a pop_select_avatar tree for the cast to hold.
   */
  @NonNull
  public static PopSelectAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSelectAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopSelectAvatarBinding)bind(component, view, R.layout.pop_select_avatar);
  }
}
