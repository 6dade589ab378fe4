/*
 * Wraps the fragment_data_center_menu layout in an object exposing twenty-one required children:
 * constraint containers, image and text views, four RecyclerViews, a SmartRefreshLayout, two plain
 * views and a nested empty-view binding. Control always flows from inflate into bind, or straight
 * into bind for a view inflated elsewhere. bind fetches each child in a fixed order and either
 * returns a fully filled instance or throws NullPointerException naming the first absent id.
 * Fields are final and public, so screen code reads them directly and the binding itself holds no
 * other state.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDataCenterMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCategory;

  @NonNull
  public final ConstraintLayout clRightView;

  @NonNull
  public final ConstraintLayout clRlvView;

  @NonNull
  public final ConstraintLayout clTopBarLayout;

  @NonNull
  public final ConstraintLayout clTopLayout;

  /**
   * A nested binding built from the empty_view_layout child, not the raw view.
   */
  @NonNull
  public final EmptyViewLayoutBinding emptyViewLayout;

  @NonNull
  public final AppCompatImageView icDataCenterBack;

  @NonNull
  public final AppCompatImageView ivDataCenterSearch;

  @NonNull
  public final AppCompatImageView ivTagMore;

  @NonNull
  public final RecyclerView leftMenu;

  @NonNull
  public final LinearLayoutCompat llMoreView;

  @NonNull
  public final LinearLayoutCompat llTagView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rightDynamicCategory;

  @NonNull
  public final RecyclerView rightMenu;

  @NonNull
  public final ConstraintLayout rl;

  @NonNull
  public final RecyclerView rvTagView;

  /**
   * Typed as plain View, so the lookup in bind accepts any view class with this id.
   */
  @NonNull
  public final View spaceAroundView;

  @NonNull
  public final View tagViewBg;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; bind calls it only after all twenty-one lookups succeed, so every field is non-null.
   */
  private FragmentDataCenterMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCategory, @NonNull ConstraintLayout clRightView,
      @NonNull ConstraintLayout clRlvView, @NonNull ConstraintLayout clTopBarLayout,
      @NonNull ConstraintLayout clTopLayout, @NonNull EmptyViewLayoutBinding emptyViewLayout,
      @NonNull AppCompatImageView icDataCenterBack,
      @NonNull AppCompatImageView ivDataCenterSearch, @NonNull AppCompatImageView ivTagMore,
      @NonNull RecyclerView leftMenu, @NonNull LinearLayoutCompat llMoreView,
      @NonNull LinearLayoutCompat llTagView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rightDynamicCategory, @NonNull RecyclerView rightMenu,
      @NonNull ConstraintLayout rl, @NonNull RecyclerView rvTagView, @NonNull View spaceAroundView,
      @NonNull View tagViewBg, @NonNull AppCompatTextView tvMore,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clCategory = clCategory;
    this.clRightView = clRightView;
    this.clRlvView = clRlvView;
    this.clTopBarLayout = clTopBarLayout;
    this.clTopLayout = clTopLayout;
    this.emptyViewLayout = emptyViewLayout;
    this.icDataCenterBack = icDataCenterBack;
    this.ivDataCenterSearch = ivDataCenterSearch;
    this.ivTagMore = ivTagMore;
    this.leftMenu = leftMenu;
    this.llMoreView = llMoreView;
    this.llTagView = llTagView;
    this.refreshLayout = refreshLayout;
    this.rightDynamicCategory = rightDynamicCategory;
    this.rightMenu = rightMenu;
    this.rl = rl;
    this.rvTagView = rvTagView;
    this.spaceAroundView = spaceAroundView;
    this.tagViewBg = tagViewBg;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataCenterMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataCenterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; when attachToParent is true, parent must be
    // non-null because addView is called on it before binding.
    View root = inflater.inflate(R.layout.fragment_data_center_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataCenterMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, then breaks out of this block on a null result, so id ends holding
    // the first missing id. For example, if cl_category through ic_data_center_back exist but
    // iv_data_center_search does not, the loop of checks stops there and the later views are never
    // looked up.
    missingId: {
      id = R.id.cl_category;
      // findChildViewById is generic; assigning to a typed local checks the found view's class, so
      // a wrong widget type with a matching id throws ClassCastException instead of reaching the
      // error path.
      ConstraintLayout clCategory = ViewBindings.findChildViewById(rootView, id);
      if (clCategory == null) {
        break missingId;
      }

      id = R.id.cl_right_view;
      ConstraintLayout clRightView = ViewBindings.findChildViewById(rootView, id);
      if (clRightView == null) {
        break missingId;
      }

      id = R.id.cl_rlv_view;
      ConstraintLayout clRlvView = ViewBindings.findChildViewById(rootView, id);
      if (clRlvView == null) {
        break missingId;
      }

      id = R.id.cl_topBar_layout;
      ConstraintLayout clTopBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTopBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_top_layout;
      ConstraintLayout clTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTopLayout == null) {
        break missingId;
      }

      id = R.id.empty_view_layout;
      View emptyViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLayout == null) {
        break missingId;
      }
      // Reached only when the child exists; EmptyViewLayoutBinding.bind wraps it so the field
      // gives access to that layout's own views.
      EmptyViewLayoutBinding binding_emptyViewLayout = EmptyViewLayoutBinding.bind(emptyViewLayout);

      id = R.id.ic_data_center_back;
      AppCompatImageView icDataCenterBack = ViewBindings.findChildViewById(rootView, id);
      if (icDataCenterBack == null) {
        break missingId;
      }

      id = R.id.iv_data_center_search;
      AppCompatImageView ivDataCenterSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivDataCenterSearch == null) {
        break missingId;
      }

      id = R.id.iv_tag_more;
      AppCompatImageView ivTagMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTagMore == null) {
        break missingId;
      }

      id = R.id.left_menu;
      RecyclerView leftMenu = ViewBindings.findChildViewById(rootView, id);
      if (leftMenu == null) {
        break missingId;
      }

      id = R.id.ll_more_view;
      LinearLayoutCompat llMoreView = ViewBindings.findChildViewById(rootView, id);
      if (llMoreView == null) {
        break missingId;
      }

      id = R.id.ll_tag_view;
      LinearLayoutCompat llTagView = ViewBindings.findChildViewById(rootView, id);
      if (llTagView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.right_dynamic_category;
      RecyclerView rightDynamicCategory = ViewBindings.findChildViewById(rootView, id);
      if (rightDynamicCategory == null) {
        break missingId;
      }

      id = R.id.right_menu;
      RecyclerView rightMenu = ViewBindings.findChildViewById(rootView, id);
      if (rightMenu == null) {
        break missingId;
      }

      id = R.id.rl;
      ConstraintLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rv_tag_view;
      RecyclerView rvTagView = ViewBindings.findChildViewById(rootView, id);
      if (rvTagView == null) {
        break missingId;
      }

      id = R.id.space_around_view;
      // Stored as plain View, so any widget class with this id passes; the same holds for
      // tag_view_bg below.
      View spaceAroundView = ViewBindings.findChildViewById(rootView, id);
      if (spaceAroundView == null) {
        break missingId;
      }

      id = R.id.tag_view_bg;
      View tagViewBg = ViewBindings.findChildViewById(rootView, id);
      if (tagViewBg == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when no lookup broke out; the cast requires the layout's root to be a
      // ConstraintLayout or it throws ClassCastException.
      return new FragmentDataCenterMenuBinding((ConstraintLayout) rootView, clCategory, clRightView,
          clRlvView, clTopBarLayout, clTopLayout, binding_emptyViewLayout, icDataCenterBack,
          ivDataCenterSearch, ivTagMore, leftMenu, llMoreView, llTagView, refreshLayout,
          rightDynamicCategory, rightMenu, rl, rvTagView, spaceAroundView, tagViewBg, tvMore,
          tvTitle);
    }
    // getResourceName maps the id kept from the failed step to its full package:type/entry name,
    // so a missing tv_title gives a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
