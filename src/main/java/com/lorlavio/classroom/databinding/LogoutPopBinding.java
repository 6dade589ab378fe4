/*
 * Binds the logout_pop layout to two ShadowLayout button containers and four text views: a title,
 * a description and left and right button labels. Construction goes inflate, then bind, then the
 * private constructor. bind searches the root for the six IDs in order and builds the binding only
 * once all six are found, so every public field is non-null once an instance exists.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lihang.ShadowLayout;

public final class LogoutPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShadowLayout slLeftButton;

  @NonNull
  public final ShadowLayout slRightButton;

  @NonNull
  public final AppCompatTextView tvDescribe;

  /**
   * Typed as a plain TextView, unlike the other three text fields, so only TextView methods are
   * available on it without a cast.
   */
  @NonNull
  public final TextView tvLeftButton;

  @NonNull
  public final AppCompatTextView tvRightButton;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LogoutPopBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShadowLayout slLeftButton, @NonNull ShadowLayout slRightButton,
      @NonNull AppCompatTextView tvDescribe, @NonNull TextView tvLeftButton,
      @NonNull AppCompatTextView tvRightButton, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.slLeftButton = slLeftButton;
    this.slRightButton = slRightButton;
    this.tvDescribe = tvDescribe;
    this.tvLeftButton = tvLeftButton;
    this.tvRightButton = tvRightButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoutPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout parameters; the manual addView
    // that follows needs parent to be non-null.
    View root = inflater.inflate(R.layout.logout_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutPopBinding bind(@NonNull View rootView) {
    int id;
    // Label for the early exit: any failed lookup breaks here, leaving id set to that lookup's ID.
    // For example, a missing tv_describe skips the last three lookups and reports tv_describe.
    missingId: {
      id = R.id.sl_left_button;
      ShadowLayout slLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (slLeftButton == null) {
        break missingId;
      }

      id = R.id.sl_right_button;
      ShadowLayout slRightButton = ViewBindings.findChildViewById(rootView, id);
      if (slRightButton == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      AppCompatTextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_left_button;
      TextView tvLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftButton == null) {
        break missingId;
      }

      id = R.id.tv_right_button;
      AppCompatTextView tvRightButton = ViewBindings.findChildViewById(rootView, id);
      if (tvRightButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LogoutPopBinding((LinearLayoutCompat) rootView, slLeftButton, slRightButton,
          tvDescribe, tvLeftButton, tvRightButton, tvTitle);
    }
    // getResourceName turns the numeric ID into its resource name, and the NullPointerException
    // carries that name in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
