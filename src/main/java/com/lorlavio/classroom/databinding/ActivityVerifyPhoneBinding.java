/*
 * Holds typed references to the phone verification screen's views: the root, title, phone number
 * field, clear icon, send-code text and close icon. It also provides the static ways to inflate or
 * bind R.layout.activity_verify_phone. The inflate and bind overloads all reach ViewDataBinding's
 * helpers, and the short forms add DataBindingUtil's default component. A subclass sets each final
 * field once through the protected constructor.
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

/** Binding for R.layout.activity_verify_phone (written to match the other generated bindings). */
public abstract class ActivityVerifyPhoneBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText editPhoneNumber;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icEditClear;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView sendVerificationCode;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  /**
   * Views are assigned by position; the two AppCompatImageView parameters are separated by others,
   * but swapping any same-typed pair would compile and bind the wrong view.
   */
  protected ActivityVerifyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clRoot, androidx.appcompat.widget.AppCompatTextView tvTitle, androidx.appcompat.widget.AppCompatEditText editPhoneNumber, androidx.appcompat.widget.AppCompatImageView icEditClear, androidx.appcompat.widget.AppCompatTextView sendVerificationCode, androidx.appcompat.widget.AppCompatImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.tvTitle = tvTitle;
    this.editPhoneNumber = editPhoneNumber;
    this.icEditClear = icEditClear;
    this.sendVerificationCode = sendVerificationCode;
    this.ivClose = ivClose;
  }

  /**
   * With attachToRoot true and a non-null root, the views join root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyPhoneBinding>inflateInternal(inflater, R.layout.activity_verify_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container parameters apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Identical to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityVerifyPhoneBinding>inflateInternal(inflater, R.layout.activity_verify_phone, null, false, component);
  }

  public static ActivityVerifyPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of activity_verify_phone; the layout id selects the binding class,
    // and the result is cast to this type.
    return (ActivityVerifyPhoneBinding)bind(component, view, R.layout.activity_verify_phone);
  }
}
