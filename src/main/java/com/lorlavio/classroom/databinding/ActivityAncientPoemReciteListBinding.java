/*
 * Exposes the five id'd views of activity_ancient_poem_recite_list as final fields and offers
 * inflate and bind entry points. The short forms pass DataBindingUtil's default component to the
 * deprecated long forms. The long forms hand the layout id to ViewDataBinding, so the registered
 * mapper creates the concrete subclass.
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

/** Binding for R.layout.activity_ancient_poem_recite_list (written to match the other generated bindings). */
public abstract class ActivityAncientPoemReciteListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llRecitedRecord;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRecitedNum;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvComment;

  @NonNull
  public final com.angcyo.tablayout.DslTabLayout dlsTab;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vp2;

  /**
   * The constructor only stores views that the subclass has already looked up; _localFieldCount
   * tells the base class how many observed fields it tracks.
   */
  protected ActivityAncientPoemReciteListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.LinearLayoutCompat llRecitedRecord, androidx.appcompat.widget.AppCompatTextView tvRecitedNum, androidx.appcompat.widget.AppCompatTextView tvComment, com.angcyo.tablayout.DslTabLayout dlsTab, androidx.viewpager2.widget.ViewPager2 vp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRecitedRecord = llRecitedRecord;
    this.tvRecitedNum = tvRecitedNum;
    this.tvComment = tvComment;
    this.dlsTab = dlsTab;
    this.vp2 = vp2;
  }

  @NonNull
  public static ActivityAncientPoemReciteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false only uses root to build the layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAncientPoemReciteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAncientPoemReciteListBinding>inflateInternal(inflater, R.layout.activity_ancient_poem_recite_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAncientPoemReciteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached, so the caller adds the returned root
    // view to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAncientPoemReciteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAncientPoemReciteListBinding>inflateInternal(inflater, R.layout.activity_ancient_poem_recite_list, null, false, component);
  }

  public static ActivityAncientPoemReciteListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAncientPoemReciteListBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper by layout id and expects the root view of this layout.
    return (ActivityAncientPoemReciteListBinding)bind(component, view, R.layout.activity_ancient_poem_recite_list);
  }
}
