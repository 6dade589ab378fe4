/*
 * Typed access to six views of the pop_grade_volume layout, two of them ORecyclerView lists, kept
 * in public final fields that a subclass fills via the protected constructor. The inflate
 * overloads create the layout through ViewDataBinding.inflateInternal, bind wraps an existing
 * root, and the overloads lacking a component delegate with DataBindingUtil.getDefaultComponent().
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

public abstract class PopGradeVolumeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final LinearLayoutCompat llVolume;

  @NonNull
  public final ORecyclerView rvGrade;

  @NonNull
  public final ORecyclerView rvVolume;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvSelectGrade;

  /**
   * Receives the views in this order from a subclass; rvGrade and rvVolume share a type, so
   * swapping them would compile yet bind each list to the other's view.
   */
  protected PopGradeVolumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgCancel, LinearLayoutCompat llVolume, ORecyclerView rvGrade,
      ORecyclerView rvVolume, AppCompatTextView tvConfirm, AppCompatTextView tvSelectGrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCancel = imgCancel;
    this.llVolume = llVolume;
    this.rvGrade = rvGrade;
    this.rvVolume = rvVolume;
    this.tvConfirm = tvConfirm;
    this.tvSelectGrade = tvSelectGrade;
  }

  @NonNull
  public static PopGradeVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopGradeVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the newly inflated root; root is only the parent when attachToRoot
    // is true, otherwise it just supplies layout parameters.
    return ViewDataBinding.<PopGradeVolumeBinding>inflateInternal(inflater, R.layout.pop_grade_volume, root, attachToRoot, component);
  }

  @NonNull
  public static PopGradeVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopGradeVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the caller receives a detached root and must attach it before it
    // can be displayed.
    return ViewDataBinding.<PopGradeVolumeBinding>inflateInternal(inflater, R.layout.pop_grade_volume, null, false, component);
  }

  public static PopGradeVolumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopGradeVolumeBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root of a pop_grade_volume layout for the library to return a binding of
    // this type for the cast.
    return (PopGradeVolumeBinding)bind(component, view, R.layout.pop_grade_volume);
  }
}
