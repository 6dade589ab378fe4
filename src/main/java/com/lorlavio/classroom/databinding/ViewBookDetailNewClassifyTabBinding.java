package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavio.classroom.R;

/**
 * Binding for the classify tab layout, which holds only the rvClassifyTab RecyclerView.
 */
public abstract class ViewBookDetailNewClassifyTabBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvClassifyTab;

  /**
   * A local field count of zero means this binding watches no observable fields.
   */
  protected ViewBookDetailNewClassifyTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvClassifyTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvClassifyTab = rvClassifyTab;
  }

  /**
   * Inflation goes through the default component so custom binding adapters still apply.
   */
  @NonNull
  public static ViewBookDetailNewClassifyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_book_detail_new_classify_tab, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewBookDetailNewClassifyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which generated subclass is created; a mismatched layout would fail the
    // generic cast.
    return ViewDataBinding.<ViewBookDetailNewClassifyTabBinding>inflateInternal(inflater, R.layout.view_book_detail_new_classify_tab, root, attachToRoot, component);
  }

  /**
   * Returns a detached view; the caller must add it to a parent.
   */
  @NonNull
  public static ViewBookDetailNewClassifyTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_book_detail_new_classify_tab, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewBookDetailNewClassifyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewBookDetailNewClassifyTabBinding>inflateInternal(inflater, R.layout.view_book_detail_new_classify_tab, null, false, component);
  }

  /**
   * The view passed must come from view_book_detail_new_classify_tab.
   */
  public static ViewBookDetailNewClassifyTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewBookDetailNewClassifyTabBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewBookDetailNewClassifyTabBinding)bind(component, view, R.layout.view_book_detail_new_classify_tab);
  }
}
