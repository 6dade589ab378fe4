/*
 * Declares the four identified views of activity_feedback and the static factories that inflate or
 * bind that layout. The runtime builds the concrete subclass from the layout id and passes the
 * views in constructor order. After that the fields never change.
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

/** Binding for R.layout.activity_feedback (written to match the other generated bindings). */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  /**
   * Typed as the app's XToolBar, so its own methods are available without casting.
   */
  @NonNull
  public final com.lorlavio.classroom.refactor.widget.XToolBar xToolBar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvJoinFeedback;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivQrCode;

  @NonNull
  public final androidx.core.widget.NestedScrollView nsvContent;

  /**
   * The subclass must pass the views in this order, toolbar first and scroll view last, or they
   * land in the wrong fields.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, com.lorlavio.classroom.refactor.widget.XToolBar xToolBar, androidx.appcompat.widget.AppCompatTextView tvJoinFeedback, androidx.appcompat.widget.AppCompatImageView ivQrCode, androidx.core.widget.NestedScrollView nsvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.xToolBar = xToolBar;
    this.tvJoinFeedback = tvJoinFeedback;
    this.ivQrCode = ivQrCode;
    this.nsvContent = nsvContent;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; root and attachToRoot behave as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id to the runtime, which inflates it and returns the matching binding.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    // view should be the root of an inflated activity_feedback tree; the default component is
    // applied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
