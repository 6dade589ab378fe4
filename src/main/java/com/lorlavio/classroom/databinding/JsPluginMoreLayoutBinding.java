/*
 * Binds js_plugin_more_layout, whose LinearLayoutCompat root holds a ConstraintLayout cancel area,
 * five LinearLayoutCompat rows, a ViewPager2, a ShadowLayout and a title text view. The binding
 * sets no listeners, adapters or visibility; it only locates these views and exposes them as final
 * fields. inflate builds the hierarchy detached, optionally attaches it, and calls bind, which
 * resolves the nine children by id in declaration order and returns a binding only when every one
 * is present, otherwise it throws naming the first missing id.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorlavio.classroom.R;
import com.lihang.ShadowLayout;

public final class JsPluginMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clShareCancel;

  @NonNull
  public final LinearLayoutCompat llLink;

  @NonNull
  public final LinearLayoutCompat llRefresh;

  @NonNull
  public final LinearLayoutCompat llShareMenu;

  @NonNull
  public final LinearLayoutCompat llWechat;

  @NonNull
  public final LinearLayoutCompat llWechatMoments;

  /**
   * Looked up by R.id.post_viewPager, whose spelling differs in case from the other ids; no
   * adapter is set here.
   */
  @NonNull
  public final ViewPager2 postViewPager;

  @NonNull
  public final ShadowLayout slWechat;

  @NonNull
  public final AppCompatTextView tvShareTitle;

  private JsPluginMoreLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clShareCancel, @NonNull LinearLayoutCompat llLink,
      @NonNull LinearLayoutCompat llRefresh, @NonNull LinearLayoutCompat llShareMenu,
      @NonNull LinearLayoutCompat llWechat, @NonNull LinearLayoutCompat llWechatMoments,
      @NonNull ViewPager2 postViewPager, @NonNull ShadowLayout slWechat,
      @NonNull AppCompatTextView tvShareTitle) {
    this.rootView = rootView;
    this.clShareCancel = clShareCancel;
    this.llLink = llLink;
    this.llRefresh = llRefresh;
    this.llShareMenu = llShareMenu;
    this.llWechat = llWechat;
    this.llWechatMoments = llWechatMoments;
    this.postViewPager = postViewPager;
    this.slWechat = slWechat;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static JsPluginMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JsPluginMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is manual afterwards, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.js_plugin_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JsPluginMoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups share this labelled block and id is set before each one, so the exception below
    // reports the first absent view, for example ll_refresh when cl_share_cancel and ll_link exist
    // but ll_refresh does not.
    missingId: {
      id = R.id.cl_share_cancel;
      ConstraintLayout clShareCancel = ViewBindings.findChildViewById(rootView, id);
      if (clShareCancel == null) {
        break missingId;
      }

      id = R.id.ll_link;
      LinearLayoutCompat llLink = ViewBindings.findChildViewById(rootView, id);
      if (llLink == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayoutCompat llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.ll_share_menu;
      LinearLayoutCompat llShareMenu = ViewBindings.findChildViewById(rootView, id);
      if (llShareMenu == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayoutCompat llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.ll_wechat_moments;
      LinearLayoutCompat llWechatMoments = ViewBindings.findChildViewById(rootView, id);
      if (llWechatMoments == null) {
        break missingId;
      }

      // ViewBindings searches beneath rootView only, so a view with this id elsewhere in the
      // window is not picked up.
      id = R.id.post_viewPager;
      ViewPager2 postViewPager = ViewBindings.findChildViewById(rootView, id);
      if (postViewPager == null) {
        break missingId;
      }

      id = R.id.sl_wechat;
      ShadowLayout slWechat = ViewBindings.findChildViewById(rootView, id);
      if (slWechat == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      AppCompatTextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // All nine views were found; the cast requires rootView to be a LinearLayoutCompat, matching
      // the return type of getRoot.
      return new JsPluginMoreLayoutBinding((LinearLayoutCompat) rootView, clShareCancel, llLink,
          llRefresh, llShareMenu, llWechat, llWechatMoments, postViewPager, slWechat, tvShareTitle);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the
    // NullPointerException message, so bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
