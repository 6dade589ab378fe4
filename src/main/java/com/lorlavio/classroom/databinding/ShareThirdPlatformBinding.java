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

/**
 * A view binding class for the share_third_platform.xml layout file.
 */
public final class ShareThirdPlatformBinding implements ViewBinding {

  /**
   * Private, returned as LinearLayoutCompat by getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clShareCancel;

  @NonNull
  public final LinearLayoutCompat llLink;

  @NonNull
  public final LinearLayoutCompat llShareMenu;

  @NonNull
  public final LinearLayoutCompat llWechat;

  @NonNull
  public final LinearLayoutCompat llWechatMoments;

  @NonNull
  public final ViewPager2 postViewPager;

  @NonNull
  public final ShadowLayout slWechat;

  @NonNull
  public final AppCompatTextView tvShareTitle;

  /**
   * Creates a new instance of the ShareThirdPlatformBinding class.
   * 
   * @param rootView The root view of the layout.
   * @param clShareCancel The ConstraintLayout view for the cl_share_cancel element.
   * @param llLink The LinearLayoutCompat view for the ll_link element.
   * @param llShareMenu The LinearLayoutCompat view for the ll_share_menu element.
   * @param llWechat The LinearLayoutCompat view for the ll_wechat element.
   * @param llWechatMoments The LinearLayoutCompat view for the ll_wechat_moments element.
   * @param postViewPager The ViewPager2 view for the post_viewPager element.
   * @param slWechat The ShadowLayout view for the sl_wechat element.
   * @param tvShareTitle The AppCompatTextView view for the tv_share_title element.
   */
  private ShareThirdPlatformBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clShareCancel, @NonNull LinearLayoutCompat llLink,
      @NonNull LinearLayoutCompat llShareMenu, @NonNull LinearLayoutCompat llWechat,
      @NonNull LinearLayoutCompat llWechatMoments, @NonNull ViewPager2 postViewPager,
      @NonNull ShadowLayout slWechat, @NonNull AppCompatTextView tvShareTitle) {
    // The constructor is private. bind supplies all eight views only after each lookup succeeds.
    this.rootView = rootView;
    this.clShareCancel = clShareCancel;
    this.llLink = llLink;
    this.llShareMenu = llShareMenu;
    this.llWechat = llWechat;
    this.llWechatMoments = llWechatMoments;
    this.postViewPager = postViewPager;
    this.slWechat = slWechat;
    this.tvShareTitle = tvShareTitle;
  }

  /**
   * Returns the root view of the layout.
   * 
   * @return The root view of the layout.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflate this layout without a parent.
   * @param inflater The LayoutInflater used to inflate the view.
   * @return A new ShareThirdPlatformBinding instance.
   */
  @NonNull
  public static ShareThirdPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate this layout.
   * The inflated view is added to the parent only if attachToParent is true.
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent The parent view to attach the inflated view to.
   * @param attachToParent Whether to attach the inflated view to the parent view.
   * @return A new ShareThirdPlatformBinding instance.
   */
  @NonNull
  public static ShareThirdPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to generate layout params. Attaching is done separately so
    // bind always gets the layout's own root, not parent.
    View root = inflater.inflate(R.layout.share_third_platform, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    // A missing view throws from bind after the root may already be added to parent.
    return bind(root);
  }

  /**
   * Binds the child views of an already inflated root view.
   * @param rootView The inflated root view.
   * @return A new ShareThirdPlatformBinding instance.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static ShareThirdPlatformBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // All eight lookups run in field order. The first that returns null ends the block, so later
    // missing views go unreported until it is present.
    missingId: {
      id = R.id.cl_share_cancel;
      // The lookup's generic result is cast on assignment, so a different view type under this id
      // throws ClassCastException.
      ConstraintLayout clShareCancel = ViewBindings.findChildViewById(rootView, id);
      if (clShareCancel == null) {
        break missingId;
      }

      id = R.id.ll_link;
      LinearLayoutCompat llLink = ViewBindings.findChildViewById(rootView, id);
      if (llLink == null) {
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

      id = R.id.post_viewPager;
      // The id post_viewPager keeps its mixed-case name, and the lookup must use it as written.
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

      // The root cast throws ClassCastException unless share_third_platform's root is a
      // LinearLayoutCompat.
      return new ShareThirdPlatformBinding((LinearLayoutCompat) rootView, clShareCancel, llLink,
          llShareMenu, llWechat, llWechatMoments, postViewPager, slWechat, tvShareTitle);
    }
    // id is left at the failed lookup. getResourceName turns it into the full name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
