/*
 * Declares the data-binding holder for item_subtitles_word: a LinearLayoutCompat container with an
 * upper and a lower text view. Instances are produced through ViewDataBinding's inflate and bind
 * helpers. Overloads without a component fetch DataBindingUtil's default component and forward to
 * the deprecated overloads that take one.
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

public abstract class ItemSubtitlesWordBinding extends ViewDataBinding {
  public final LinearLayoutCompat container;

  public final AppCompatTextView tvPartBelow;

  public final AppCompatTextView tvPartUp;

  /**
   * The fields are set once from views the subclass has already resolved. Note the parameter order
   * is container, then lower text, then upper text, which callers must match.
   */
  protected ItemSubtitlesWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat container, AppCompatTextView tvPartBelow, AppCompatTextView tvPartUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvPartBelow = tvPartBelow;
    this.tvPartUp = tvPartUp;
  }

  @NonNull
  public static ItemSubtitlesWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSubtitlesWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands this layout's ID to ViewDataBinding, which inflates item_subtitles_word and returns
    // the typed binding. root and attachToRoot are passed through unchanged.
    return ViewDataBinding.<ItemSubtitlesWordBinding>inflateInternal(inflater, R.layout.item_subtitles_word, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubtitlesWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSubtitlesWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return the view unattached, so the caller must add it to a parent
    // itself.
    return ViewDataBinding.<ItemSubtitlesWordBinding>inflateInternal(inflater, R.layout.item_subtitles_word, null, false, component);
  }

  @NonNull
  public static ItemSubtitlesWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubtitlesWordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast from the library's general return type holds only when the view was inflated from
    // item_subtitles_word.
    return (ItemSubtitlesWordBinding)bind(component, view, R.layout.item_subtitles_word);
  }
}
