/*
 * Gives typed access to the fragment_data_center_category_list layout: a nested title binding, a
 * TabLayout, a CustomViewPager, price and filter containers, a sort icon and four text views.
 * Callers get an instance only through inflate or bind. bind checks the ten required children in a
 * fixed order and stops at the first one that is absent. The instance keeps the root and every
 * found child, so later code reads the fields instead of repeating findViewById.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.ui.view.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public final class FragmentDataCenterCategoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding built from the common_title child, not the raw view, so the title's own
   * children are reached through it.
   */
  @NonNull
  public final LayoutCommonTitleBinding commonTitle;

  @NonNull
  public final TabLayout dataCategoryTabLayout;

  @NonNull
  public final AppCompatImageView ivPriceSort;

  @NonNull
  public final LinearLayoutCompat llFilterType;

  @NonNull
  public final LinearLayoutCompat llPrice;

  @NonNull
  public final AppCompatTextView tvHottest;

  @NonNull
  public final AppCompatTextView tvNewest;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvRecommend;

  @NonNull
  public final CustomViewPager vpDataCategory;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private FragmentDataCenterCategoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonTitleBinding commonTitle, @NonNull TabLayout dataCategoryTabLayout,
      @NonNull AppCompatImageView ivPriceSort, @NonNull LinearLayoutCompat llFilterType,
      @NonNull LinearLayoutCompat llPrice, @NonNull AppCompatTextView tvHottest,
      @NonNull AppCompatTextView tvNewest, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvRecommend, @NonNull CustomViewPager vpDataCategory) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.dataCategoryTabLayout = dataCategoryTabLayout;
    this.ivPriceSort = ivPriceSort;
    this.llFilterType = llFilterType;
    this.llPrice = llPrice;
    this.tvHottest = tvHottest;
    this.tvNewest = tvNewest;
    this.tvPrice = tvPrice;
    this.tvRecommend = tvRecommend;
    this.vpDataCategory = vpDataCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataCenterCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the caller is responsible for adding
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataCenterCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is always passed to the inflater so the root can be bound before it
    // joins the hierarchy; with attachToParent true the parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_data_center_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataCenterCategoryListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below while id still
    // holds the id that was missing. Lookups run in field order, so when several views are absent
    // only the first is reported.
    missingId: {
      id = R.id.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // The found view is handed to LayoutCommonTitleBinding.bind, which turns it into the nested
      // binding stored in commonTitle.
      LayoutCommonTitleBinding binding_commonTitle = LayoutCommonTitleBinding.bind(commonTitle);

      id = R.id.data_category_tabLayout;
      // findChildViewById is generic, so assigning its result to a typed local checks the view's
      // class; a view with this id but another type throws ClassCastException rather than breaking
      // out.
      TabLayout dataCategoryTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataCategoryTabLayout == null) {
        break missingId;
      }

      id = R.id.iv_price_sort;
      AppCompatImageView ivPriceSort = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceSort == null) {
        break missingId;
      }

      id = R.id.ll_filter_type;
      LinearLayoutCompat llFilterType = ViewBindings.findChildViewById(rootView, id);
      if (llFilterType == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayoutCompat llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_hottest;
      AppCompatTextView tvHottest = ViewBindings.findChildViewById(rootView, id);
      if (tvHottest == null) {
        break missingId;
      }

      id = R.id.tv_newest;
      AppCompatTextView tvNewest = ViewBindings.findChildViewById(rootView, id);
      if (tvNewest == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      AppCompatTextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.vp_data_category;
      CustomViewPager vpDataCategory = ViewBindings.findChildViewById(rootView, id);
      if (vpDataCategory == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast needs the layout's root to be a
      // ConstraintLayout.
      return new FragmentDataCenterCategoryListBinding((ConstraintLayout) rootView,
          binding_commonTitle, dataCategoryTabLayout, ivPriceSort, llFilterType, llPrice, tvHottest,
          tvNewest, tvPrice, tvRecommend, vpDataCategory);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a layout
    // missing tv_price yields a message ending in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
