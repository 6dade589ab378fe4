/*
 * Holds typed references to the views of the fragment_profile layout so callers can use them
 * without repeated id lookups. An instance comes either from inflate, which builds the view tree
 * and then hands its root to bind, or from bind called directly on a tree that already exists.
 * bind looks up each required view by id in a fixed order. It wraps each included menu row in a
 * ProfileMenuItemBinding and passes everything to the private constructor. If any lookup fails it
 * throws instead of returning a partly filled object, and the root must be a ConstraintLayout
 * because bind casts it to one.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.XRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and reached only through getRoot, which is how the
   * ViewBinding interface exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerVipLevel;

  @NonNull
  public final ConstraintLayout clAvatar;

  /**
   * Fields typed ProfileMenuItemBinding hold a nested binding for an included row, not the row's
   * view itself. Reach the row's own children through that nested object.
   */
  @NonNull
  public final ProfileMenuItemBinding clCustomerService;

  @NonNull
  public final ProfileMenuItemBinding clExchange;

  @NonNull
  public final ProfileMenuItemBinding clFavorableComment;

  @NonNull
  public final ProfileMenuItemBinding clFeedback;

  @NonNull
  public final ConstraintLayout clFootPrint;

  @NonNull
  public final ProfileMenuItemBinding clOrder;

  @NonNull
  public final ProfileMenuItemBinding clRecommendFriends;

  @NonNull
  public final ProfileMenuItemBinding clSharingGroup;

  @NonNull
  public final LinearLayoutCompat csCoinContent;

  @NonNull
  public final ProfileMenuItemBinding deviceManager;

  @NonNull
  public final AppCompatImageView icEditInformation;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final ImageView ivVipBg;

  @NonNull
  public final LinearLayoutCompat llCoin;

  @NonNull
  public final LinearLayoutCompat llCopyId;

  @NonNull
  public final LinearLayoutCompat llDeviceManager;

  @NonNull
  public final LinearLayoutCompat llMenu;

  @NonNull
  public final LinearLayoutCompat llProfile;

  @NonNull
  public final LinearLayoutCompat llResource;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View memberBg;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final XRecyclerView rvFootPrint;

  @NonNull
  public final AppCompatTextView tvCoinCount;

  @NonNull
  public final AppCompatTextView tvMoreFootPrint;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvResourceCount;

  @NonNull
  public final AppCompatTextView tvUserUid;

  @NonNull
  public final LinearLayoutCompat xToolBar;

  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerVipLevel, @NonNull ConstraintLayout clAvatar,
      @NonNull ProfileMenuItemBinding clCustomerService, @NonNull ProfileMenuItemBinding clExchange,
      @NonNull ProfileMenuItemBinding clFavorableComment, @NonNull ProfileMenuItemBinding clFeedback,
      @NonNull ConstraintLayout clFootPrint, @NonNull ProfileMenuItemBinding clOrder,
      @NonNull ProfileMenuItemBinding clRecommendFriends,
      @NonNull ProfileMenuItemBinding clSharingGroup, @NonNull LinearLayoutCompat csCoinContent,
      @NonNull ProfileMenuItemBinding deviceManager,
      @NonNull AppCompatImageView icEditInformation, @NonNull CircleImageView imgAvatar,
      @NonNull AppCompatImageView ivSetting, @NonNull ImageView ivVipBg,
      @NonNull LinearLayoutCompat llCoin, @NonNull LinearLayoutCompat llCopyId,
      @NonNull LinearLayoutCompat llDeviceManager, @NonNull LinearLayoutCompat llMenu,
      @NonNull LinearLayoutCompat llProfile, @NonNull LinearLayoutCompat llResource,
      @NonNull NestedScrollView mNestedScrollView, @NonNull View memberBg,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull XRecyclerView rvFootPrint,
      @NonNull AppCompatTextView tvCoinCount, @NonNull AppCompatTextView tvMoreFootPrint,
      @NonNull AppCompatTextView tvNickname, @NonNull AppCompatTextView tvResourceCount,
      @NonNull AppCompatTextView tvUserUid, @NonNull LinearLayoutCompat xToolBar) {
    this.rootView = rootView;
    this.bannerVipLevel = bannerVipLevel;
    this.clAvatar = clAvatar;
    this.clCustomerService = clCustomerService;
    this.clExchange = clExchange;
    this.clFavorableComment = clFavorableComment;
    this.clFeedback = clFeedback;
    this.clFootPrint = clFootPrint;
    this.clOrder = clOrder;
    this.clRecommendFriends = clRecommendFriends;
    this.clSharingGroup = clSharingGroup;
    this.csCoinContent = csCoinContent;
    this.deviceManager = deviceManager;
    this.icEditInformation = icEditInformation;
    this.imgAvatar = imgAvatar;
    this.ivSetting = ivSetting;
    this.ivVipBg = ivVipBg;
    this.llCoin = llCoin;
    this.llCopyId = llCopyId;
    this.llDeviceManager = llDeviceManager;
    this.llMenu = llMenu;
    this.llProfile = llProfile;
    this.llResource = llResource;
    this.mNestedScrollView = mNestedScrollView;
    this.memberBg = memberBg;
    this.refreshLayout = refreshLayout;
    this.rvFootPrint = rvFootPrint;
    this.tvCoinCount = tvCoinCount;
    this.tvMoreFootPrint = tvMoreFootPrint;
    this.tvNickname = tvNickname;
    this.tvResourceCount = tvResourceCount;
    this.tvUserUid = tvUserUid;
    this.xToolBar = xToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received; when the binding came from inflate,
    // this is the freshly inflated layout root.
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied. The view is also not attached anywhere, so the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, because an attaching inflate returns the
    // parent instead of the new root. That would make bind search the wrong view. A non-null
    // parent still supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and the detached paths end here, so they get the same lookups and the same
    // failure behavior.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return, so control falls to
    // the throw below with id still holding the id that failed. The first missing view stops the
    // scan. For example, if bannerVipLevel is found but cl_avatar is not, id stays at cl_avatar
    // and the message names it, even if later views are also absent.
    missingId: {
      id = R.id.bannerVipLevel;
      // findChildViewById returns null when no child of the root, or descendant of one, has the
      // id. The result is cast to the type of the variable it is assigned to, so a view of the
      // wrong class throws ClassCastException here, not the missing-view error.
      Banner bannerVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (bannerVipLevel == null) {
        break missingId;
      }

      id = R.id.cl_avatar;
      ConstraintLayout clAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clAvatar == null) {
        break missingId;
      }

      id = R.id.cl_customer_service;
      // Included rows are first found as plain Views and wrapped only after the null check, so
      // ProfileMenuItemBinding.bind never receives null.
      View clCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (clCustomerService == null) {
        break missingId;
      }
      // An exception thrown inside ProfileMenuItemBinding.bind for the row's own children leaves
      // this method directly. It does not pass through the missing-view message built below.
      ProfileMenuItemBinding binding_clCustomerService = ProfileMenuItemBinding.bind(clCustomerService);

      id = R.id.cl_exchange;
      View clExchange = ViewBindings.findChildViewById(rootView, id);
      if (clExchange == null) {
        break missingId;
      }
      ProfileMenuItemBinding binding_clExchange = ProfileMenuItemBinding.bind(clExchange);

      id = R.id.cl_favorable_comment;
      View clFavorableComment = ViewBindings.findChildViewById(rootView, id);
      if (clFavorableComment == null) {
        break missingId;
      }
      ProfileMenuItemBinding binding_clFavorableComment = ProfileMenuItemBinding.bind(clFavorableComment);

      id = R.id.cl_feedback;
      View clFeedback = ViewBindings.findChildViewById(rootView, id);
      if (clFeedback == null) {
        break missingId;
      }
      ProfileMenuItemBinding binding_clFeedback = ProfileMenuItemBinding.bind(clFeedback);

      id = R.id.cl_foot_print;
      ConstraintLayout clFootPrint = ViewBindings.findChildViewById(rootView, id);
      if (clFootPrint == null) {
        break missingId;
      }

      // This id is written cl_Order with an upper-case O, unlike its snake_case neighbours; the
      // lookup matches only that exact resource name.
      id = R.id.cl_Order;
      View clOrder = ViewBindings.findChildViewById(rootView, id);
      if (clOrder == null) {
        break missingId;
      }
      ProfileMenuItemBinding binding_clOrder = ProfileMenuItemBinding.bind(clOrder);

      id = R.id.cl_recommend_friends;
      View clRecommendFriends = ViewBindings.findChildViewById(rootView, id);
      if (clRecommendFriends == null) {
        break missingId;
      }
      ProfileMenuItemBinding binding_clRecommendFriends = ProfileMenuItemBinding.bind(clRecommendFriends);

      id = R.id.cl_sharing_group;
      View clSharingGroup = ViewBindings.findChildViewById(rootView, id);
      if (clSharingGroup == null) {
        break missingId;
      }
      ProfileMenuItemBinding binding_clSharingGroup = ProfileMenuItemBinding.bind(clSharingGroup);

      id = R.id.cs_coin_content;
      LinearLayoutCompat csCoinContent = ViewBindings.findChildViewById(rootView, id);
      if (csCoinContent == null) {
        break missingId;
      }

      id = R.id.deviceManager;
      View deviceManager = ViewBindings.findChildViewById(rootView, id);
      if (deviceManager == null) {
        break missingId;
      }
      ProfileMenuItemBinding binding_deviceManager = ProfileMenuItemBinding.bind(deviceManager);

      id = R.id.ic_edit_information;
      AppCompatImageView icEditInformation = ViewBindings.findChildViewById(rootView, id);
      if (icEditInformation == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_vip_bg;
      ImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.ll_coin;
      LinearLayoutCompat llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.ll_copy_id;
      LinearLayoutCompat llCopyId = ViewBindings.findChildViewById(rootView, id);
      if (llCopyId == null) {
        break missingId;
      }

      id = R.id.llDeviceManager;
      LinearLayoutCompat llDeviceManager = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceManager == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayoutCompat llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_profile;
      LinearLayoutCompat llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.ll_resource;
      LinearLayoutCompat llResource = ViewBindings.findChildViewById(rootView, id);
      if (llResource == null) {
        break missingId;
      }

      id = R.id.mNestedScrollView;
      NestedScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      id = R.id.memberBg;
      View memberBg = ViewBindings.findChildViewById(rootView, id);
      if (memberBg == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_foot_print;
      // The result is assigned to an XRecyclerView, so the layout must declare that class or a
      // subclass under this id.
      XRecyclerView rvFootPrint = ViewBindings.findChildViewById(rootView, id);
      if (rvFootPrint == null) {
        break missingId;
      }

      id = R.id.tv_coin_count;
      AppCompatTextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_more_foot_print;
      AppCompatTextView tvMoreFootPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreFootPrint == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_resource_count;
      AppCompatTextView tvResourceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceCount == null) {
        break missingId;
      }

      id = R.id.tv_user_uid;
      AppCompatTextView tvUserUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUserUid == null) {
        break missingId;
      }

      id = R.id.xToolBar;
      LinearLayoutCompat xToolBar = ViewBindings.findChildViewById(rootView, id);
      if (xToolBar == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The arguments must follow the constructor's
      // parameter order exactly, because same-typed fields such as the LinearLayoutCompat ones
      // would be swapped without any error if they did not. The cast requires the root to be a
      // ConstraintLayout; otherwise it throws ClassCastException after all lookups have passed.
      return new FragmentProfileBinding((ConstraintLayout) rootView, bannerVipLevel, clAvatar,
          binding_clCustomerService, binding_clExchange, binding_clFavorableComment,
          binding_clFeedback, clFootPrint, binding_clOrder, binding_clRecommendFriends,
          binding_clSharingGroup, csCoinContent, binding_deviceManager, icEditInformation, imgAvatar,
          ivSetting, ivVipBg, llCoin, llCopyId, llDeviceManager, llMenu, llProfile, llResource,
          mNestedScrollView, memberBg, refreshLayout, rvFootPrint, tvCoinCount, tvMoreFootPrint,
          tvNickname, tvResourceCount, tvUserUid, xToolBar);
    }
    // getResourceName turns the failed integer id into its full resource name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout without a required id is caught at bind time, rather than later
    // when a null field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
