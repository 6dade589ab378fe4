/*
 * Binds the one_key_login layout, a ConstraintLayout root with twelve required children: buttons,
 * image views, text views, layout groups and an included toolbar. inflate creates the tree and
 * hands it to bind. bind looks up each child by ID in a fixed order, stopping at the first one
 * missing and throwing with its name. The toolbar child is wrapped in its own
 * ToolbarLayoutBinding, so callers reach it through the toolbar field as a binding rather than as
 * a view.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class OneKeyLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final AppCompatImageView ivLastLoginBubble;

  @NonNull
  public final AppCompatImageView keyLogin;

  @NonNull
  public final AppCompatImageView keyPhone;

  @NonNull
  public final ConstraintLayout loginTypeGroup;

  @NonNull
  public final TextView textView;

  /**
   * Holds a nested binding, not a view; its root is the view with ID toolbar inside this layout.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final AppCompatTextView tvLastLoginAccount;

  @NonNull
  public final AppCompatTextView tvLastLoginMobile;

  @NonNull
  public final AppCompatTextView tvLastLoginWechat;

  @NonNull
  public final LinearLayout wxLogin;

  @NonNull
  public final AppCompatImageView wxLoginIcon;

  private OneKeyLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button closeButton,
      @NonNull AppCompatImageView ivLastLoginBubble, @NonNull AppCompatImageView keyLogin,
      @NonNull AppCompatImageView keyPhone, @NonNull ConstraintLayout loginTypeGroup,
      @NonNull TextView textView, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull AppCompatTextView tvLastLoginAccount, @NonNull AppCompatTextView tvLastLoginMobile,
      @NonNull AppCompatTextView tvLastLoginWechat, @NonNull LinearLayout wxLogin,
      @NonNull AppCompatImageView wxLoginIcon) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.ivLastLoginBubble = ivLastLoginBubble;
    this.keyLogin = keyLogin;
    this.keyPhone = keyPhone;
    this.loginTypeGroup = loginTypeGroup;
    this.textView = textView;
    this.toolbar = toolbar;
    this.tvLastLoginAccount = tvLastLoginAccount;
    this.tvLastLoginMobile = tvLastLoginMobile;
    this.tvLastLoginWechat = tvLastLoginWechat;
    this.wxLogin = wxLogin;
    this.wxLoginIcon = wxLoginIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout parameters; attaching happens in the next step,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.one_key_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneKeyLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twelve lookups sets id first and breaks here on null, so id names the first
    // missing child. For example, with wx_login absent, every earlier child is found, wx_login is
    // reported, and wx_login_icon is never searched.
    missingId: {
      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ivLastLoginBubble;
      AppCompatImageView ivLastLoginBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivLastLoginBubble == null) {
        break missingId;
      }

      id = R.id.key_login;
      AppCompatImageView keyLogin = ViewBindings.findChildViewById(rootView, id);
      if (keyLogin == null) {
        break missingId;
      }

      id = R.id.key_phone;
      AppCompatImageView keyPhone = ViewBindings.findChildViewById(rootView, id);
      if (keyPhone == null) {
        break missingId;
      }

      id = R.id.login_type_group;
      ConstraintLayout loginTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeGroup == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Fetched as a plain View and passed to ToolbarLayoutBinding.bind only after the null check,
      // so a missing toolbar is reported with this layout's toolbar ID.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is made as soon as the toolbar is found, so it is built before the
      // later children are checked. If a later lookup fails, it is discarded with the rest.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_last_login_account;
      AppCompatTextView tvLastLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLoginAccount == null) {
        break missingId;
      }

      id = R.id.tv_last_login_mobile;
      AppCompatTextView tvLastLoginMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLoginMobile == null) {
        break missingId;
      }

      id = R.id.tv_last_login_wechat;
      AppCompatTextView tvLastLoginWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLoginWechat == null) {
        break missingId;
      }

      id = R.id.wx_login;
      LinearLayout wxLogin = ViewBindings.findChildViewById(rootView, id);
      if (wxLogin == null) {
        break missingId;
      }

      id = R.id.wx_login_icon;
      AppCompatImageView wxLoginIcon = ViewBindings.findChildViewById(rootView, id);
      if (wxLoginIcon == null) {
        break missingId;
      }

      // Only reached when all twelve lookups succeeded; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new OneKeyLoginBinding((ConstraintLayout) rootView, closeButton, ivLastLoginBubble,
          keyLogin, keyPhone, loginTypeGroup, textView, binding_toolbar, tvLastLoginAccount,
          tvLastLoginMobile, tvLastLoginWechat, wxLogin, wxLoginIcon);
    }
    // Turns the leftover id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
