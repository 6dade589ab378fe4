/*
 * Abstract binding for the SMS-code verification screen. It holds final references to eight views
 * of R.layout.activity_verify_sms_code and offers static factories that return a subclass
 * instance. The inflate overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal with this layout id. bind wraps an already inflated view in the
 * same way. The constructor only stores views that the subclass has already resolved.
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

/** Binding for R.layout.activity_verify_sms_code (written to match the other generated bindings). */
public abstract class ActivityVerifySmsCodeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPhoneNumber;

  /**
   * Typed as the pin library's PinEntryEditText rather than a plain EditText, so callers reach its
   * own methods without casting.
   */
  @NonNull
  public final com.alimuzaffar.lib.pin.PinEntryEditText keyboardSmsCodeEdit;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView sendVerificationCode;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView sendVerificationCodeTimer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView verifySmsCodeWay;

  protected ActivityVerifySmsCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clRoot, androidx.appcompat.widget.AppCompatImageView ivClose, androidx.appcompat.widget.AppCompatTextView tvTitle, androidx.appcompat.widget.AppCompatTextView tvPhoneNumber, com.alimuzaffar.lib.pin.PinEntryEditText keyboardSmsCodeEdit, androidx.appcompat.widget.AppCompatTextView sendVerificationCode, androidx.appcompat.widget.AppCompatTextView sendVerificationCodeTimer, androidx.appcompat.widget.AppCompatTextView verifySmsCodeWay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvPhoneNumber = tvPhoneNumber;
    this.keyboardSmsCodeEdit = keyboardSmsCodeEdit;
    this.sendVerificationCode = sendVerificationCode;
    this.sendVerificationCodeTimer = sendVerificationCodeTimer;
    this.verifySmsCodeWay = verifySmsCodeWay;
  }

  @NonNull
  public static ActivityVerifySmsCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifySmsCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root. With attachToRoot false, the inflated view is not added to
    // root, which then only supplies layout parameters.
    return ViewDataBinding.<ActivityVerifySmsCodeBinding>inflateInternal(inflater, R.layout.activity_verify_sms_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifySmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifySmsCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view comes back detached and the caller
    // must add it to a hierarchy itself.
    return ViewDataBinding.<ActivityVerifySmsCodeBinding>inflateInternal(inflater, R.layout.activity_verify_sms_code, null, false, component);
  }

  public static ActivityVerifySmsCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifySmsCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a ViewDataBinding for this layout id, and the cast narrows it to this
    // type.
    return (ActivityVerifySmsCodeBinding)bind(component, view, R.layout.activity_verify_sms_code);
  }
}
