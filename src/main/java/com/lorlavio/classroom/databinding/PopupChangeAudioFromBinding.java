/*
 * Gives typed access to ten views of the popup_change_audio_from layout and provides the static
 * ways to create the binding. The views form two parallel groups, book and page, each with a
 * ConstraintLayout container, a cover image, a label, a name text and a check image. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.popup_change_audio_from, and both
 * bind overloads end in ViewDataBinding.bind with the same id, so the data binding library picks
 * the concrete subclass. Overloads without a component argument read
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take an Object
 * component.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public abstract class PopupChangeAudioFromBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBook;

  @NonNull
  public final ConstraintLayout clPage;

  @NonNull
  public final AppCompatImageView ivBookCover;

  @NonNull
  public final AppCompatImageView ivCheckBook;

  @NonNull
  public final AppCompatImageView ivCheckPage;

  @NonNull
  public final AppCompatImageView ivPageCover;

  @NonNull
  public final AppCompatTextView tvBook;

  @NonNull
  public final AppCompatTextView tvBookName;

  @NonNull
  public final AppCompatTextView tvPage;

  @NonNull
  public final AppCompatTextView tvPageName;

  /**
   * Subclasses pass views they have already found in the inflated tree. The parameter order is
   * fixed: containers, then images, then texts. A subclass must pass its arguments in this same
   * order, or a field gets the wrong view or a cast fails.
   */
  protected PopupChangeAudioFromBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBook, ConstraintLayout clPage, AppCompatImageView ivBookCover,
      AppCompatImageView ivCheckBook, AppCompatImageView ivCheckPage,
      AppCompatImageView ivPageCover, AppCompatTextView tvBook, AppCompatTextView tvBookName,
      AppCompatTextView tvPage, AppCompatTextView tvPageName) {
    // The superclass keeps the component, the root and the count of observed local fields. The
    // fields below are final, so this constructor is the only place they are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBook = clBook;
    this.clPage = clPage;
    this.ivBookCover = ivBookCover;
    this.ivCheckBook = ivCheckBook;
    this.ivCheckPage = ivCheckPage;
    this.ivPageCover = ivPageCover;
    this.tvBook = tvBook;
    this.tvBookName = tvBookName;
    this.tvPage = tvPage;
    this.tvPageName = tvPageName;
  }

  @NonNull
  public static PopupChangeAudioFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // LayoutInflater rules apply: root supplies layout params, and when attachToRoot is true the
    // inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupChangeAudioFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupChangeAudioFromBinding>inflateInternal(inflater, R.layout.popup_change_audio_from, root, attachToRoot, component);
  }

  @NonNull
  public static PopupChangeAudioFromBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupChangeAudioFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back detached, and its
    // layout_ attributes are not applied until it is added to a parent.
    return ViewDataBinding.<PopupChangeAudioFromBinding>inflateInternal(inflater, R.layout.popup_change_audio_from, null, false, component);
  }

  public static PopupChangeAudioFromBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupChangeAudioFromBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result, and view is expected to be the root
    // of a popup_change_audio_from layout.
    return (PopupChangeAudioFromBinding)bind(component, view, R.layout.popup_change_audio_from);
  }
}
