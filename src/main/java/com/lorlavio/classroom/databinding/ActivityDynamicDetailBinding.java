/*
 * Exposes the seventeen identified views of activity_dynamic_detail as public final fields and
 * offers static factories that inflate or bind that layout. Construction is left to the concrete
 * subclass, which the data binding runtime creates from the layout id. That subclass resolves each
 * view once and passes them in the fixed order of the constructor parameters. The fields are final
 * and never reassigned, so code holding the binding can keep these references for as long as it
 * keeps the binding.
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

/** Binding for R.layout.activity_dynamic_detail (written to match the other generated bindings). */
public abstract class ActivityDynamicDetailBinding extends ViewDataBinding {
  /**
   * Declared with the app's XToolBar type rather than a platform view, so callers reach its own
   * methods without casting.
   */
  @NonNull
  public final com.lorlavio.classroom.refactor.widget.XToolBar xToolBar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout csDynamicTop;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgDynamicUserAvatar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDynamicUserName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDynamicTime;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTaskName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDynamicContent;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llRvContent;

  /**
   * The three XRecyclerView fields are distinct views, each taken from its own slot in the
   * subclass: 9, 10 and 17.
   */
  @NonNull
  public final com.lorlavio.classroom.refactor.widget.XRecyclerView rvDynamicPic;

  @NonNull
  public final com.lorlavio.classroom.refactor.widget.XRecyclerView rvDynamicAudio;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llCreateSign;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llCreatePic;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout csReply;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvContentMore;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvFoldUp;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llCheckMore;

  @NonNull
  public final com.lorlavio.classroom.refactor.widget.XRecyclerView rvComment;

  /**
   * Parameter order is the contract with the subclass: xToolBar is its bindings[1], csDynamicTop
   * its bindings[2], and so on through rvComment at bindings[17]. Inserting a view means updating
   * both sides in step.
   */
  protected ActivityDynamicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, com.lorlavio.classroom.refactor.widget.XToolBar xToolBar, androidx.constraintlayout.widget.ConstraintLayout csDynamicTop, androidx.appcompat.widget.AppCompatImageView imgDynamicUserAvatar, androidx.appcompat.widget.AppCompatTextView tvDynamicUserName, androidx.appcompat.widget.AppCompatTextView tvDynamicTime, androidx.appcompat.widget.AppCompatTextView tvTaskName, androidx.appcompat.widget.AppCompatTextView tvDynamicContent, androidx.appcompat.widget.LinearLayoutCompat llRvContent, com.lorlavio.classroom.refactor.widget.XRecyclerView rvDynamicPic, com.lorlavio.classroom.refactor.widget.XRecyclerView rvDynamicAudio, androidx.appcompat.widget.LinearLayoutCompat llCreateSign, androidx.appcompat.widget.LinearLayoutCompat llCreatePic, androidx.constraintlayout.widget.ConstraintLayout csReply, androidx.appcompat.widget.AppCompatTextView tvContentMore, androidx.appcompat.widget.AppCompatTextView tvFoldUp, androidx.appcompat.widget.LinearLayoutCompat llCheckMore, com.lorlavio.classroom.refactor.widget.XRecyclerView rvComment) {
    // The local field count comes from the subclass, which passes 0 because the layout observes
    // nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.xToolBar = xToolBar;
    this.csDynamicTop = csDynamicTop;
    this.imgDynamicUserAvatar = imgDynamicUserAvatar;
    this.tvDynamicUserName = tvDynamicUserName;
    this.tvDynamicTime = tvDynamicTime;
    this.tvTaskName = tvTaskName;
    this.tvDynamicContent = tvDynamicContent;
    this.llRvContent = llRvContent;
    this.rvDynamicPic = rvDynamicPic;
    this.rvDynamicAudio = rvDynamicAudio;
    this.llCreateSign = llCreateSign;
    this.llCreatePic = llCreatePic;
    this.csReply = csReply;
    this.tvContentMore = tvContentMore;
    this.tvFoldUp = tvFoldUp;
    this.llCheckMore = llCheckMore;
    this.rvComment = rvComment;
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates activity_dynamic_detail into root when attachToRoot is true and returns
    // the binding it built. Otherwise it uses root only for layout parameters.
    return ViewDataBinding.<ActivityDynamicDetailBinding>inflateInternal(inflater, R.layout.activity_dynamic_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overloads above but with no parent, which yields a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The fixed null parent and false make the root detached, so its layout attributes have no
    // parent to apply to.
    return ViewDataBinding.<ActivityDynamicDetailBinding>inflateInternal(inflater, R.layout.activity_dynamic_detail, null, false, component);
  }

  public static ActivityDynamicDetailBinding bind(@NonNull View view) {
    // Wraps an already inflated tree; view should be that tree's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates with this layout id and narrows the result to this type.
    return (ActivityDynamicDetailBinding)bind(component, view, R.layout.activity_dynamic_detail);
  }
}
