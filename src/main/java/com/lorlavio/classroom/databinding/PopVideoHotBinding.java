/*
 * Declares the typed view handles for the pop_video_hot layout: an action row, a sort-condition
 * list and two text views used as reset and confirm. The static inflate and bind overloads all end
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.pop_video_hot, and the
 * library picks the concrete subclass that fills these fields. The overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.XRecyclerView;

public abstract class PopVideoHotBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llAction;

  @NonNull
  public final XRecyclerView rvSortCondition;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvReset;

  /**
   * The subclass must pass views in this exact parameter order; tvConfirm and tvReset share a
   * type, so swapping them would compile and silently cross the two handles.
   */
  protected PopVideoHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llAction, XRecyclerView rvSortCondition, AppCompatTextView tvConfirm,
      AppCompatTextView tvReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAction = llAction;
    this.rvSortCondition = rvSortCondition;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  @NonNull
  public static PopVideoHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, so callers that never set one get the
    // same result as passing null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopVideoHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates pop_video_hot under root, attaching it only when attachToRoot is
    // true, and returns the generated binding cast to this type.
    return ViewDataBinding.<PopVideoHotBinding>inflateInternal(inflater, R.layout.pop_video_hot, root, attachToRoot, component);
  }

  @NonNull
  public static PopVideoHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the view is inflated detached, and the caller must add binding.getRoot() to
    // a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopVideoHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means layout params from the XML root are not resolved
    // against any parent.
    return ViewDataBinding.<PopVideoHotBinding>inflateInternal(inflater, R.layout.pop_video_hot, null, false, component);
  }

  public static PopVideoHotBinding bind(@NonNull View view) {
    // Uses the default component, like the no-component inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopVideoHotBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from pop_video_hot, since the layout id selects
    // which binding class is built.
    return (PopVideoHotBinding)bind(component, view, R.layout.pop_video_hot);
  }
}
