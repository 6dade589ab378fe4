/*
 * Exposes the nine views of layout activity_ancient_poem_reciting as final public fields and
 * provides inflate and bind factories for that layout. A caller either inflates the layout,
 * optionally under a parent, or binds a view that already holds it. Both routes pass the layout id
 * and a component to ViewDataBinding, which returns an instance of
 * ActivityAncientPoemRecitingBindingImpl. That subclass fills the fields by calling the protected
 * constructor. Overloads without a component substitute DataBindingUtil's default one.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.RecordVoiceButton;
import com.lorlavio.classroom.refactor.widget.XRecyclerView;
import com.lorlavio.classroom.refactor.widget.XToolBar;

public abstract class ActivityAncientPoemRecitingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottomAction;

  @NonNull
  public final AppCompatImageView ivContentBg;

  @NonNull
  public final LinearLayoutCompat llRestartRecite;

  @NonNull
  public final LinearLayoutCompat llTips;

  @NonNull
  public final NestedScrollView nsContent;

  @NonNull
  public final RecordVoiceButton recordVoiceButton;

  @NonNull
  public final XRecyclerView rvContent;

  @NonNull
  public final View vActionTopBg;

  @NonNull
  public final XToolBar xToolBar;

  /**
   * The argument order must match the order in which the subclass casts its mapped array, or views
   * land in the wrong fields; for example, clBottomAction receives bindings[5], the slot mapped to
   * R.id.clBottomAction.
   */
  protected ActivityAncientPoemRecitingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottomAction, AppCompatImageView ivContentBg,
      LinearLayoutCompat llRestartRecite, LinearLayoutCompat llTips, NestedScrollView nsContent,
      RecordVoiceButton recordVoiceButton, XRecyclerView rvContent, View vActionTopBg,
      XToolBar xToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomAction = clBottomAction;
    this.ivContentBg = ivContentBg;
    this.llRestartRecite = llRestartRecite;
    this.llTips = llTips;
    this.nsContent = nsContent;
    this.recordVoiceButton = recordVoiceButton;
    this.rvContent = rvContent;
    this.vActionTopBg = vActionTopBg;
    this.xToolBar = xToolBar;
  }

  @NonNull
  public static ActivityAncientPoemRecitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was registered, and the component-taking
    // overload accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAncientPoemRecitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAncientPoemRecitingBinding>inflateInternal(inflater, R.layout.activity_ancient_poem_reciting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAncientPoemRecitingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the result gets no layout parameters from
    // a parent and must be added to a hierarchy by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAncientPoemRecitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAncientPoemRecitingBinding>inflateInternal(inflater, R.layout.activity_ancient_poem_reciting, null, false, component);
  }

  public static ActivityAncientPoemRecitingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAncientPoemRecitingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of activity_ancient_poem_reciting, because the lookup is keyed on that
    // layout id and the result is cast to this type.
    return (ActivityAncientPoemRecitingBinding)bind(component, view, R.layout.activity_ancient_poem_reciting);
  }
}
