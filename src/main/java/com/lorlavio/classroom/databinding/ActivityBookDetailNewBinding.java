/*
 * Gives typed access to the single FrameLayout of activity_book_detail_new, plus the usual inflate
 * and bind factories for that layout. Every inflate path ends in ViewDataBinding.inflateInternal,
 * and bind ends in ViewDataBinding.bind. DataBindingUtil chooses the concrete subclass, which
 * fills bookDetailNewContainer through the protected constructor.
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

/** Binding for R.layout.activity_book_detail_new (written to match the other generated bindings). */
public abstract class ActivityBookDetailNewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout bookDetailNewContainer;

  /**
   * Takes only the container; _localFieldCount is forwarded so the base class can size its table
   * of observed fields.
   */
  protected ActivityBookDetailNewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout bookDetailNewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookDetailNewContainer = bookDetailNewContainer;
  }

  @NonNull
  public static ActivityBookDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root may still be given so that its LayoutParams type is used when
    // inflating.
    return ViewDataBinding.<ActivityBookDetailNewBinding>inflateInternal(inflater, R.layout.activity_book_detail_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Works like the other inflate paths but with no parent, so the caller must attach the
    // returned root.
    return ViewDataBinding.<ActivityBookDetailNewBinding>inflateInternal(inflater, R.layout.activity_book_detail_new, null, false, component);
  }

  public static ActivityBookDetailNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookDetailNewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from activity_book_detail_new, and the layout id picks the binding class.
    return (ActivityBookDetailNewBinding)bind(component, view, R.layout.activity_book_detail_new);
  }
}
