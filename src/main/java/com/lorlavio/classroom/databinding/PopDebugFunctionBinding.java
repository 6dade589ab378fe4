/*
 * Holds final references to thirteen views of the pop_debug_function layout (three linear layouts
 * and ten text views), plus static factories that inflate that layout into a new binding or bind a
 * tree already inflated from it. The no-component overloads obtain DataBindingUtil's default
 * component and delegate. The component-taking inflate overloads hand R.layout.pop_debug_function
 * to ViewDataBinding.inflateInternal, and the component-taking bind passes it to
 * ViewDataBinding.bind and casts the result. The concrete subclass locates each view and passes it
 * to the constructor.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public abstract class PopDebugFunctionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llAddress;

  @NonNull
  public final LinearLayoutCompat llEntries;

  @NonNull
  public final LinearLayoutCompat llSwitch;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAnswerPage;

  @NonNull
  public final AppCompatTextView tvApiLog;

  @NonNull
  public final AppCompatTextView tvDebug;

  @NonNull
  public final AppCompatTextView tvDev;

  @NonNull
  public final AppCompatTextView tvJssdkTest;

  @NonNull
  public final AppCompatTextView tvPointReadWebapp;

  @NonNull
  public final AppCompatTextView tvPre;

  @NonNull
  public final AppCompatTextView tvProfile;

  @NonNull
  public final AppCompatTextView tvSdkWebview;

  /**
   * Ten parameters share the AppCompatTextView type and three share LinearLayoutCompat, so callers
   * must keep this alphabetical order exactly; a mix-up compiles and leaves fields pointing at the
   * wrong views.
   */
  protected PopDebugFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llAddress, LinearLayoutCompat llEntries, LinearLayoutCompat llSwitch,
      AppCompatTextView tvAddress, AppCompatTextView tvAnswerPage, AppCompatTextView tvApiLog,
      AppCompatTextView tvDebug, AppCompatTextView tvDev, AppCompatTextView tvJssdkTest,
      AppCompatTextView tvPointReadWebapp, AppCompatTextView tvPre, AppCompatTextView tvProfile,
      AppCompatTextView tvSdkWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAddress = llAddress;
    this.llEntries = llEntries;
    this.llSwitch = llSwitch;
    this.tvAddress = tvAddress;
    this.tvAnswerPage = tvAnswerPage;
    this.tvApiLog = tvApiLog;
    this.tvDebug = tvDebug;
    this.tvDev = tvDev;
    this.tvJssdkTest = tvJssdkTest;
    this.tvPointReadWebapp = tvPointReadWebapp;
    this.tvPre = tvPre;
    this.tvProfile = tvProfile;
    this.tvSdkWebview = tvSdkWebview;
  }

  @NonNull
  public static PopDebugFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopDebugFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopDebugFunctionBinding>inflateInternal(inflater, R.layout.pop_debug_function, root, attachToRoot, component);
  }

  @NonNull
  public static PopDebugFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopDebugFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the returned binding's root is detached and has no parent layout
    // params.
    return ViewDataBinding.<PopDebugFunctionBinding>inflateInternal(inflater, R.layout.pop_debug_function, null, false, component);
  }

  public static PopDebugFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopDebugFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id below picks which binding is built, so the view must be the root of a
    // pop_debug_function tree for the cast to succeed.
    return (PopDebugFunctionBinding)bind(component, view, R.layout.pop_debug_function);
  }
}
