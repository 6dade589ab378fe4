/*
 * Holds the three views of pop_sign_dynamic_share and offers the static ways to get a binding:
 * inflate the layout, with or without a parent, or bind a view that is already inflated. The
 * non-deprecated overloads fill in DataBindingUtil's default component and delegate to the
 * deprecated ones. Those pass the layout id to ViewDataBinding, which builds the subclass, and
 * that subclass hands the found views to the protected constructor.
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

/** Binding for R.layout.pop_sign_dynamic_share (written to match the other generated bindings). */
public abstract class PopSignDynamicShareBinding extends ViewDataBinding {
  @NonNull
  public final com.yarolegovich.discretescrollview.DiscreteScrollView dsvScrollView;

  @NonNull
  public final com.lorlavio.classroom.refactor.widget.XRecyclerView rvSharePlatform;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCancel;

  /**
   * Subclasses pass views they have already found in the layout. The fields are final, so each
   * view reference is fixed for the life of the binding.
   */
  protected PopSignDynamicShareBinding(Object _bindingComponent, View _root, int _localFieldCount, com.yarolegovich.discretescrollview.DiscreteScrollView dsvScrollView, com.lorlavio.classroom.refactor.widget.XRecyclerView rvSharePlatform, androidx.appcompat.widget.AppCompatTextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dsvScrollView = dsvScrollView;
    this.rvSharePlatform = rvSharePlatform;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static PopSignDynamicShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil currently holds as its default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSignDynamicShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what ties the inflated tree to this binding type. The cast result is typed
    // by the generic argument.
    return ViewDataBinding.<PopSignDynamicShareBinding>inflateInternal(inflater, R.layout.pop_sign_dynamic_share, root, attachToRoot, component);
  }

  @NonNull
  public static PopSignDynamicShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree: the overload below always passes a null parent and false for
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSignDynamicShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopSignDynamicShareBinding>inflateInternal(inflater, R.layout.pop_sign_dynamic_share, null, false, component);
  }

  public static PopSignDynamicShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopSignDynamicShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for an already inflated view.
    // The result is cast back to this type.
    return (PopSignDynamicShareBinding)bind(component, view, R.layout.pop_sign_dynamic_share);
  }
}
