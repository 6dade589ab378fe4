/*
 * Binds the fragment_synchoronous_curse_list layout through the data binding library and exposes
 * its rv list view. Each public entry point comes as a pair: a short form that fills in
 * DataBindingUtil's default component and delegates, and a deprecated form that takes the
 * component explicitly. The inflating forms pass the layout resource id to inflateInternal. The
 * bind forms attach to a view tree that already exists and cast the base binding back to this
 * type.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.widget.ORecyclerView;

public abstract class FragmentSynchoronousCurseListBinding extends ViewDataBinding {
  @NonNull
  public final ORecyclerView rv;

  protected FragmentSynchoronousCurseListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ORecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static FragmentSynchoronousCurseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_synchoronous_curse_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSynchoronousCurseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root, if non-null,
    // is used only for layout parameters.
    return ViewDataBinding.<FragmentSynchoronousCurseListBinding>inflateInternal(inflater, R.layout.fragment_synchoronous_curse_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSynchoronousCurseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_synchoronous_curse_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSynchoronousCurseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the tree is returned unattached, and its top-level
    // layout attributes get no parent to resolve against.
    return ViewDataBinding.<FragmentSynchoronousCurseListBinding>inflateInternal(inflater, R.layout.fragment_synchoronous_curse_list, null, false, component);
  }

  @NonNull
  public static FragmentSynchoronousCurseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSynchoronousCurseListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSynchoronousCurseListBinding)bind(component, view, R.layout.fragment_synchoronous_curse_list);
  }
}
