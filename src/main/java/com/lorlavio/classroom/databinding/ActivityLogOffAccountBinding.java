/*
 * Abstract data-binding base for the account log-off layout, holding non-null references to its
 * submit text view and its WebView. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_log_off_account, and every bind overload ends in ViewDataBinding.bind.
 * Both fall back to DataBindingUtil's default component when the caller gives none. The concrete
 * subclass they return fills the two fields through the protected constructor.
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

/** Binding for R.layout.activity_log_off_account (written to match the other generated bindings). */
public abstract class ActivityLogOffAccountBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSubmitLogOff;

  @NonNull
  public final android.webkit.WebView webView;

  /**
   * Receives views that the subclass has already located. _localFieldCount tells ViewDataBinding
   * how many observable fields to track.
   */
  protected ActivityLogOffAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView tvSubmitLogOff, android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubmitLogOff = tvSubmitLogOff;
    this.webView = webView;
  }

  @NonNull
  public static ActivityLogOffAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params to the inflated tree. With true, the
    // tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogOffAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogOffAccountBinding>inflateInternal(inflater, R.layout.activity_log_off_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogOffAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogOffAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and its layout params from
    // the XML are not applied.
    return ViewDataBinding.<ActivityLogOffAccountBinding>inflateInternal(inflater, R.layout.activity_log_off_account, null, false, component);
  }

  public static ActivityLogOffAccountBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogOffAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding by layout id; the cast narrows its ViewDataBinding result.
    return (ActivityLogOffAccountBinding)bind(component, view, R.layout.activity_log_off_account);
  }
}
