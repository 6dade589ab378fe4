/*
 * Holds typed references to the views of the fragment_data_center_search layout, so callers reach
 * them through fields instead of repeated lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind finds fifteen child views by id, wraps the included empty-view
 * layout in its own binding, and passes everything to the private constructor. It fails fast: the
 * first id not found is turned into its resource name and reported in a NullPointerException, so a
 * binding object never exists with a null field.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDataCenterSearchBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts the
   * view passed to it to ConstraintLayout to fill this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchHistory;

  @NonNull
  public final ConstraintLayout clSearchInput;

  @NonNull
  public final ConstraintLayout clSearchResult;

  @NonNull
  public final ConstraintLayout clSearchTopView;

  @NonNull
  public final AppCompatEditText editSearchText;

  /**
   * Not a raw View: the included layout is wrapped in its own binding, so its children are reached
   * through that binding's fields.
   */
  @NonNull
  public final EmptyViewLayoutBinding emptyViewLayout;

  @NonNull
  public final AppCompatImageView icSearchBack;

  @NonNull
  public final AppCompatImageView icSearchClear;

  @NonNull
  public final AppCompatImageView ivSearchDelete;

  @NonNull
  public final AppCompatImageView ivSearchGray;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlvSearchTag;

  @NonNull
  public final RecyclerView rvSearchHistory;

  @NonNull
  public final ShadowLayout slSearchBtn;

  @NonNull
  public final AppCompatTextView tvSearchHistory;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each field
   * receives a non-null view.
   */
  private FragmentDataCenterSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchHistory, @NonNull ConstraintLayout clSearchInput,
      @NonNull ConstraintLayout clSearchResult, @NonNull ConstraintLayout clSearchTopView,
      @NonNull AppCompatEditText editSearchText, @NonNull EmptyViewLayoutBinding emptyViewLayout,
      @NonNull AppCompatImageView icSearchBack, @NonNull AppCompatImageView icSearchClear,
      @NonNull AppCompatImageView ivSearchDelete, @NonNull AppCompatImageView ivSearchGray,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rlvSearchTag,
      @NonNull RecyclerView rvSearchHistory, @NonNull ShadowLayout slSearchBtn,
      @NonNull AppCompatTextView tvSearchHistory) {
    this.rootView = rootView;
    this.clSearchHistory = clSearchHistory;
    this.clSearchInput = clSearchInput;
    this.clSearchResult = clSearchResult;
    this.clSearchTopView = clSearchTopView;
    this.editSearchText = editSearchText;
    this.emptyViewLayout = emptyViewLayout;
    this.icSearchBack = icSearchBack;
    this.icSearchClear = icSearchClear;
    this.ivSearchDelete = ivSearchDelete;
    this.ivSearchGray = ivSearchGray;
    this.refreshLayout = refreshLayout;
    this.rlvSearchTag = rlvSearchTag;
    this.rvSearchHistory = rvSearchHistory;
    this.slSearchBtn = slSearchBtn;
    this.tvSearchHistory = tvSearchHistory;
  }

  /**
   * Returns the same view that was passed to bind; after inflate this is the layout's own root,
   * never the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so layout_ attributes on the XML root are not turned into layout params
   * until the view is added to a container.
   */
  @NonNull
  public static FragmentDataCenterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataCenterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned View is the layout
    // root rather than parent, while parent still supplies layout params. When attachToParent is
    // true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_data_center_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataCenterSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out to the lines after it, with id still holding
    // the id just searched. Checks run in field order and stop at the first missing view; for
    // example, if cl_search_history is present but cl_search_input is not, the exception names
    // cl_search_input and no later id is looked up.
    missingId: {
      // id is assigned before each lookup so that the failure path after the block knows which
      // view was missing.
      id = R.id.cl_search_history;
      ConstraintLayout clSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (clSearchHistory == null) {
        break missingId;
      }

      id = R.id.cl_search_input;
      ConstraintLayout clSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (clSearchInput == null) {
        break missingId;
      }

      id = R.id.cl_search_result;
      ConstraintLayout clSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (clSearchResult == null) {
        break missingId;
      }

      id = R.id.cl_search_top_view;
      ConstraintLayout clSearchTopView = ViewBindings.findChildViewById(rootView, id);
      if (clSearchTopView == null) {
        break missingId;
      }

      id = R.id.edit_search_text;
      AppCompatEditText editSearchText = ViewBindings.findChildViewById(rootView, id);
      if (editSearchText == null) {
        break missingId;
      }

      id = R.id.empty_view_layout;
      // Looked up as a plain View because it is the root of an included layout; typed access comes
      // from the binding created next.
      View emptyViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLayout == null) {
        break missingId;
      }
      // Wraps the included layout's root so its own children become typed fields; this runs only
      // after the null check above.
      EmptyViewLayoutBinding binding_emptyViewLayout = EmptyViewLayoutBinding.bind(emptyViewLayout);

      id = R.id.ic_search_back;
      AppCompatImageView icSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (icSearchBack == null) {
        break missingId;
      }

      id = R.id.ic_search_clear;
      AppCompatImageView icSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (icSearchClear == null) {
        break missingId;
      }

      id = R.id.iv_search_delete;
      AppCompatImageView ivSearchDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchDelete == null) {
        break missingId;
      }

      id = R.id.iv_search_gray;
      AppCompatImageView ivSearchGray = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchGray == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlv_search_tag;
      RecyclerView rlvSearchTag = ViewBindings.findChildViewById(rootView, id);
      if (rlvSearchTag == null) {
        break missingId;
      }

      id = R.id.rv_search_history;
      RecyclerView rvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      id = R.id.sl_search_btn;
      ShadowLayout slSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (slSearchBtn == null) {
        break missingId;
      }

      id = R.id.tv_search_history;
      AppCompatTextView tvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistory == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout; any other root type throws ClassCastException here.
      return new FragmentDataCenterSearchBinding((ConstraintLayout) rootView, clSearchHistory,
          clSearchInput, clSearchResult, clSearchTopView, editSearchText, binding_emptyViewLayout,
          icSearchBack, icSearchClear, ivSearchDelete, ivSearchGray, refreshLayout, rlvSearchTag,
          rvSearchHistory, slSearchBtn, tvSearchHistory);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
