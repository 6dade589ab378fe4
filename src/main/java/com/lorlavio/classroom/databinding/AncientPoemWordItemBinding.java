/*
 * Gives typed access to the four views of the ancient_poem_word_item layout under the data binding
 * framework: the root ConstraintLayout and three text views, each stored as a public final field.
 * Every inflate and bind overload ends in ViewDataBinding's static helpers, which choose the
 * binding for the layout id. The overloads without a component argument fill in the default
 * component from DataBindingUtil.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public abstract class AncientPoemWordItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatTextView tvPartBelow;

  @NonNull
  public final AppCompatTextView tvPartUp;

  @NonNull
  public final AppCompatTextView tvUnderline;

  protected AncientPoemWordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, AppCompatTextView tvPartBelow, AppCompatTextView tvPartUp,
      AppCompatTextView tvUnderline) {
    // _localFieldCount tells the base class how many observable fields it must track; the view
    // fields are assigned only after the base constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.tvPartBelow = tvPartBelow;
    this.tvPartUp = tvPartUp;
    this.tvUnderline = tvUnderline;
  }

  @NonNull
  public static AncientPoemWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AncientPoemWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through unchanged and may be null; root and attachToRoot
    // keep their LayoutInflater meaning.
    return ViewDataBinding.<AncientPoemWordItemBinding>inflateInternal(inflater, R.layout.ancient_poem_word_item, root, attachToRoot, component);
  }

  @NonNull
  public static AncientPoemWordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AncientPoemWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but with no parent, so the view is never attached and gets no
    // layout params from a container.
    return ViewDataBinding.<AncientPoemWordItemBinding>inflateInternal(inflater, R.layout.ancient_poem_word_item, null, false, component);
  }

  public static AncientPoemWordItemBinding bind(@NonNull View view) {
    // Works on a view already inflated from this layout and does not inflate anything itself.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AncientPoemWordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding the framework returns for this layout is of this type.
    return (AncientPoemWordItemBinding)bind(component, view, R.layout.ancient_poem_word_item);
  }
}
