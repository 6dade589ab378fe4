/*
 * Gives typed access to the views of activity_report_complain: a ShadowLayout, an
 * AppCompatTextView and an XToolBar. An instance comes from an inflate overload, which builds the
 * view tree, or from a bind overload, which wraps a tree that already exists. Each overload
 * without a component argument reads the library default and forwards to the deprecated overload
 * that takes it. The three references are fixed in the constructor.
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
import com.lorlavio.classroom.refactor.widget.XToolBar;
import com.lihang.ShadowLayout;

@SuppressWarnings("unused")
public abstract class ActivityReportComplainBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout slReport;

  @NonNull
  public final AppCompatTextView tvReportCompany;

  @NonNull
  public final XToolBar xToolBar;

  /**
   * Only the generated subclass calls this; the arguments must arrive in this order, since the
   * subclass passes them by position.
   */
  protected ActivityReportComplainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShadowLayout slReport, AppCompatTextView tvReportCompany,
      XToolBar xToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slReport = slReport;
    this.tvReportCompany = tvReportCompany;
    this.xToolBar = xToolBar;
  }

  @NonNull
  public static ActivityReportComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component is looked up at call time and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.lorlavio.classroom.R.layout.activity_report_complain, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityReportComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; root is used as a parent, and as the attach
    // target only when attachToRoot is true.
    return ViewDataBinding.<ActivityReportComplainBinding>inflateInternal(inflater, R.layout.activity_report_complain, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportComplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same path with no parent, producing a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.lorlavio.classroom.R.layout.activity_report_complain, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityReportComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false keeps the inflated root out of any hierarchy; the caller decides
    // where it goes.
    return ViewDataBinding.<ActivityReportComplainBinding>inflateInternal(inflater, R.layout.activity_report_complain, null, false, component);
  }

  public static ActivityReportComplainBinding bind(@NonNull View view) {
    // Uses the default component, mirroring the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, com.lorlavio.classroom.R.layout.activity_report_complain)
   */
  @Deprecated
  public static ActivityReportComplainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding tied to view for this layout id; the cast fails if view came from a
    // different layout.
    return (ActivityReportComplainBinding)bind(component, view, R.layout.activity_report_complain);
  }
}
