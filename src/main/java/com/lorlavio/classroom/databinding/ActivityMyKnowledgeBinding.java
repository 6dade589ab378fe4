/*
 * Exposes the root FrameLayout of the activity_my_knowledge layout as myKnowledgeContainer and
 * offers static factories that inflate the layout or bind a view already inflated from it. The
 * overloads without a component forward with the library's default component, and the deprecated
 * ones call into ViewDataBinding, which creates the subclass and hands the container to the
 * protected constructor.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public abstract class ActivityMyKnowledgeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout myKnowledgeContainer;

  /**
   * Receives the layout's root view itself as myKnowledgeContainer, because the layout holds no
   * other bound view.
   */
  protected ActivityMyKnowledgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout myKnowledgeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myKnowledgeContainer = myKnowledgeContainer;
  }

  @NonNull
  public static ActivityMyKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyKnowledgeBinding>inflateInternal(inflater, R.layout.activity_my_knowledge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Leaves the view unattached with no parent-derived layout params; the caller adds getRoot()
    // to its hierarchy.
    return ViewDataBinding.<ActivityMyKnowledgeBinding>inflateInternal(inflater, R.layout.activity_my_knowledge, null, false, component);
  }

  public static ActivityMyKnowledgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyKnowledgeBinding bind(@NonNull View view, @Nullable Object component) {
    // Yields this binding type only for a view inflated from activity_my_knowledge, since the
    // library picks the binding class by layout id.
    return (ActivityMyKnowledgeBinding)bind(component, view, R.layout.activity_my_knowledge);
  }
}
