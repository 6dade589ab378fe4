/*
 * Declares the data-binding type for item_grade_group_list and exposes its XRecyclerView and
 * group-name text view as final fields, set once by the constructor. Every inflate and bind
 * overload funnels into the library's inflateInternal or bind with this layout id. When no
 * component is given, the default binding component is used, and the result is cast to this type.
 * The views and binding logic come from a subclass.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.XRecyclerView;

public abstract class ItemGradeGroupListBinding extends ViewDataBinding {
  @NonNull
  public final XRecyclerView rvGrade;

  @NonNull
  public final AppCompatTextView tvGroupName;

  /**
   * _localFieldCount is passed through to ViewDataBinding, which uses it to size its slots for
   * observed fields.
   */
  protected ItemGradeGroupListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XRecyclerView rvGrade, AppCompatTextView tvGroupName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGrade = rvGrade;
    this.tvGroupName = tvGroupName;
  }

  @NonNull
  public static ItemGradeGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this call is the same as the deprecated four-argument form
    // with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGradeGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout by its id and creates the binding. The result is typed as
    // this class, so the layout must map to a subclass of it.
    return ViewDataBinding.<ItemGradeGroupListBinding>inflateInternal(inflater, R.layout.item_grade_group_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGradeGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGradeGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attach.
    return ViewDataBinding.<ItemGradeGroupListBinding>inflateInternal(inflater, R.layout.item_grade_group_list, null, false, component);
  }

  public static ItemGradeGroupListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGradeGroupListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated instead of inflating a new one. The library looks up
    // the binding for this layout id, and the result is cast here.
    return (ItemGradeGroupListBinding)bind(component, view, R.layout.item_grade_group_list);
  }
}
