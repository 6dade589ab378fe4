/*
 * Supplies the typed inflate and bind entry points for the activity_error_page layout, which
 * exposes no views beyond the root. Each overload ends in the data binding runtime, which creates
 * the concrete subclass for that layout id.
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

/** Binding for R.layout.activity_error_page (written to match the other generated bindings). */
public abstract class ActivityErrorPageBinding extends ViewDataBinding {
  /**
   * Takes no view arguments; the subclass forwards only its component, the root and a zero local
   * field count.
   */
  protected ActivityErrorPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityErrorPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityErrorPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityErrorPageBinding>inflateInternal(inflater, R.layout.activity_error_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityErrorPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityErrorPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent and no attachment.
    return ViewDataBinding.<ActivityErrorPageBinding>inflateInternal(inflater, R.layout.activity_error_page, null, false, component);
  }

  public static ActivityErrorPageBinding bind(@NonNull View view) {
    // view should be the root of an activity_error_page tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityErrorPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the runtime's result to this type.
    return (ActivityErrorPageBinding)bind(component, view, R.layout.activity_error_page);
  }
}
