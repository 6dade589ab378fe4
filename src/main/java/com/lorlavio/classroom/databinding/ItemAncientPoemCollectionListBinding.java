/*
 * Declares the data-binding base for the item_ancient_poem_collection_list layout, exposing a
 * ConstraintLayout field, a RoundedImageView and three text views. It extends ViewDataBinding, so
 * the library inflates and binds the layout and passes the child views into the protected
 * constructor. Every non-deprecated static method forwards to a deprecated overload, with
 * DataBindingUtil.getDefaultComponent() as the component.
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Abstract, so a binding is obtained through inflate or bind rather than a constructor call.
 */
public abstract class ItemAncientPoemCollectionListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  protected ItemAncientPoemCollectionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, RoundedImageView ivCover,
      AppCompatTextView tvCount, AppCompatTextView tvDesc, AppCompatTextView tvTitle) {
    // Forwards the component, root view and local field count to ViewDataBinding before storing
    // the five views.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivCover = ivCover;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemAncientPoemCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_ancient_poem_collection_list,
   *     root, attachToRoot, component) instead.
   */
  @NonNull
  @Deprecated
  public static ItemAncientPoemCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding for it, typed by the explicit
    // type argument.
    return ViewDataBinding.<ItemAncientPoemCollectionListBinding>inflateInternal(inflater, R.layout.item_ancient_poem_collection_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAncientPoemCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so no parent LayoutParams
    // are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_ancient_poem_collection_list,
   *     null, false, component) instead.
   */
  @NonNull
  @Deprecated
  public static ItemAncientPoemCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAncientPoemCollectionListBinding>inflateInternal(inflater, R.layout.item_ancient_poem_collection_list, null, false, component);
  }

  @NonNull
  public static ItemAncientPoemCollectionListBinding bind(@NonNull View view) {
    // Binds an existing view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   * @deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ItemAncientPoemCollectionListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's static bind receives the layout id and returns the general binding type,
    // hence the cast.
    return (ItemAncientPoemCollectionListBinding)bind(component, view, R.layout.item_ancient_poem_collection_list);
  }
}
