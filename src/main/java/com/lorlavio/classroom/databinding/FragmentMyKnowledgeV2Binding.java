/*
 * Declares the data-binding form of the knowledge V2 layout. It holds the same field types as the
 * knowledge service binding: a ConstraintLayout, a nested empty-state binding, a back icon, a
 * DslTabLayout and a ViewPager2. It extends ViewDataBinding and leaves building instances to that
 * library. Each inflate overload ends in inflateInternal with R.layout.fragment_my_knowledge_v2,
 * and bind goes through ViewDataBinding's bind with the same layout ID. Overloads that take no
 * component fill in DataBindingUtil.getDefaultComponent().
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.lorlavio.classroom.R;

/**
 * Abstract, so it cannot be instantiated directly; callers get instances from the inflate and bind
 * methods below.
 */
public abstract class FragmentMyKnowledgeV2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout csTitle;

  @NonNull
  public final BookDetailNewLayoutMyResourceEmptyBinding emptyView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The child views arrive already resolved and are stored as given, while _bindingComponent,
   * _root and _localFieldCount go straight to ViewDataBinding.
   */
  protected FragmentMyKnowledgeV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout csTitle, BookDetailNewLayoutMyResourceEmptyBinding emptyView,
      AppCompatImageView imgBack, DslTabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csTitle = csTitle;
    this.emptyView = emptyView;
    this.imgBack = imgBack;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMyKnowledgeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyKnowledgeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is passed through unchanged; the non-deprecated overload above supplies the
    // default component.
    return ViewDataBinding.<FragmentMyKnowledgeV2Binding>inflateInternal(inflater, R.layout.fragment_my_knowledge_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyKnowledgeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyKnowledgeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, matching what the single-argument overload asks
    // for.
    return ViewDataBinding.<FragmentMyKnowledgeV2Binding>inflateInternal(inflater, R.layout.fragment_my_knowledge_v2, null, false, component);
  }

  @NonNull
  public static FragmentMyKnowledgeV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyKnowledgeV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding's bind returning a binding for this layout ID. The
    // one-argument bind above reaches here with the default component.
    return (FragmentMyKnowledgeV2Binding)bind(component, view, R.layout.fragment_my_knowledge_v2);
  }
}
