/*
 * Declares the binding type for the poem list item, exposing nine typed views: two
 * ConstraintLayouts, a FrameLayout, a rounded cover image and five text views. Its static inflate
 * overloads all reach inflateInternal with item_ancient_poem_list. The bind overloads wrap an
 * already inflated view through the library's bind call. Whichever path is used, the caller
 * receives an instance whose final view fields were filled once in the constructor and never
 * change afterward.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemAncientPoemListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clScore;

  @NonNull
  public final FrameLayout flRecited;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final AppCompatTextView tvAuthor;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final AppCompatTextView tvScoreUnit;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Views arrive in alphabetical field order, and subclasses must match this order exactly.
   * Because the arguments share types, swapping two text views would still compile but would wire
   * the wrong widget to the wrong field.
   */
  protected ItemAncientPoemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ConstraintLayout clScore, FrameLayout flRecited,
      RoundedImageView ivCover, AppCompatTextView tvAuthor, AppCompatTextView tvDesc,
      AppCompatTextView tvScore, AppCompatTextView tvScoreUnit, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.clScore = clScore;
    this.flRecited = flRecited;
    this.ivCover = ivCover;
    this.tvAuthor = tvAuthor;
    this.tvDesc = tvDesc;
    this.tvScore = tvScore;
    this.tvScoreUnit = tvScoreUnit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemAncientPoemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil. When attachToRoot is true, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAncientPoemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAncientPoemListBinding>inflateInternal(inflater, R.layout.item_ancient_poem_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAncientPoemListBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form gives the root no parent layout params and leaves it detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAncientPoemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null for the parent and false for attaching, matching the single-argument overload
    // above.
    return ViewDataBinding.<ItemAncientPoemListBinding>inflateInternal(inflater, R.layout.item_ancient_poem_list, null, false, component);
  }

  public static ItemAncientPoemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAncientPoemListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from item_ancient_poem_list, since the library picks the
    // concrete class by that layout id.
    return (ItemAncientPoemListBinding)bind(component, view, R.layout.item_ancient_poem_list);
  }
}
