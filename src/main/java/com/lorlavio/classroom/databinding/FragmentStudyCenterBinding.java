/*
 * Gives typed access to fragment_study_center through the data binding library. It holds an
 * include bound as SelectCityGradeLayoutBinding, two images, a DslTabLayout and a ViewPager2.
 * Because the class is abstract, it relies on ViewDataBinding.inflateInternal and the inherited
 * bind(Object, View, int) to produce a concrete binding for that layout id. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.lorlavio.classroom.R;

public abstract class FragmentStudyCenterBinding extends ViewDataBinding {
  /**
   * Holds a nested binding rather than a view, so the include's children are reached as
   * clTopLayout plus that binding's own fields.
   */
  @NonNull
  public final SelectCityGradeLayoutBinding clTopLayout;

  @NonNull
  public final AppCompatImageView imgTop;

  @NonNull
  public final AppCompatImageView imgTopTabletBg;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Protected, so it can only be reached from a subclass. The base constructor runs before the
   * five fields are stored.
   */
  protected FragmentStudyCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SelectCityGradeLayoutBinding clTopLayout, AppCompatImageView imgTop,
      AppCompatImageView imgTopTabletBg, DslTabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTopLayout = clTopLayout;
    this.imgTop = imgTop;
    this.imgTopTabletBg = imgTopTabletBg;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentStudyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentStudyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so attaching happens during inflation rather than by a
    // separate addView.
    return ViewDataBinding.<FragmentStudyCenterBinding>inflateInternal(inflater, R.layout.fragment_study_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStudyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentStudyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root stays detached and gets no container layout params.
    return ViewDataBinding.<FragmentStudyCenterBinding>inflateInternal(inflater, R.layout.fragment_study_center, null, false, component);
  }

  public static FragmentStudyCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentStudyCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_study_center layout.
    return (FragmentStudyCenterBinding)bind(component, view, R.layout.fragment_study_center);
  }
}
