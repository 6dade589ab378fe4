/*
 * Holds typed references to every view in the home-screen layout so callers can reach them without
 * repeated lookups. `inflate` builds the view tree from R.layout.fragment_home and passes the root
 * to `bind`. `bind` finds each required child by id, wraps two included sub-layouts in their own
 * binding classes, and hands everything to the private constructor. Each reference is resolved
 * once, at bind time, and kept in a final field, so the object reflects the tree as it was at that
 * moment. If any required id is absent, `bind` throws rather than return a partly filled binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.ui.view.CustomViewPager;
import com.lorlavio.classroom.ui.view.IndicatorView;
import com.lorlavio.classroom.utils.AutoHeightViewPager;
import com.lorlavio.classroom.widget.DisableEventsSRLayout;
import com.lorlavio.classroom.widget.ORecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

/**
 * Implements ViewBinding so generic code can call `getRoot`. Instances come only from the static
 * `inflate` and `bind` factories, because the constructor is private.
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * All public fields are final and set once in the constructor. If views are later removed from
     * or replaced in the tree, these fields still point to the views that were found at bind time.
     */
    @NonNull
    public final AutoHeightViewPager autoHeightViewPager;

    @NonNull
    public final Banner banner;

    @NonNull
    public final Banner bannerAdvertisement;

    @NonNull
    public final ConstraintLayout clDataCenter;

    @NonNull
    public final ConstraintLayout clEverybodyLearn;

    /**
     * This is not a view but the binding of an included layout. `bind` creates it from the view
     * found under cl_top_layout, and its own fields give access to that sub-tree.
     */
    @NonNull
    public final SelectCityGradeLayoutBinding clTopLayout;

    @NonNull
    public final ConstraintLayout clVipCourses;

    @NonNull
    public final TabLayout courseTabLayout;

    @NonNull
    public final CustomViewPager courseViewPager;

    @NonNull
    public final ConstraintLayout csDefaultImage;

    @NonNull
    public final ConstraintLayout csEmpty;

    @NonNull
    public final ConstraintLayout csNowStudy;

    @NonNull
    public final ConstraintLayout csShelf;

    /**
     * Also a nested binding rather than a view, built in `bind` from the view found under
     * data_download_layout.
     */
    @NonNull
    public final DataDownloadCenterLayoutBinding dataDownloadLayout;

    @NonNull
    public final AppCompatImageView imgBook;

    @NonNull
    public final AppCompatImageView imgBottomRight;

    @NonNull
    public final AppCompatImageView imgEmpty;

    @NonNull
    public final AppCompatImageView imgTopRight;

    @NonNull
    public final IndicatorView indicator;

    @NonNull
    public final LinearLayoutCompat llAutoHeightViewPager;

    @NonNull
    public final LinearLayoutCompat llHomeMenu;

    @NonNull
    public final LinearLayoutCompat llPorcelainArea;

    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * This is the root itself, not a separate child. `bind` fills it by casting the root instead
     * of looking up an id, so it is the same object that `getRoot` returns.
     */
    @NonNull
    public final ConstraintLayout parent;

    @NonNull
    public final DisableEventsSRLayout refreshLayout;

    @NonNull
    public final ORecyclerView rvList;

    @NonNull
    public final AppCompatTextView tvAddBookResource;

    @NonNull
    public final AppCompatTextView tvBookName;

    @NonNull
    public final AppCompatTextView tvCheckShelf;

    @NonNull
    public final AppCompatTextView tvEmptyTips;

    @NonNull
    public final AppCompatTextView tvIndicator;

    @NonNull
    public final AppCompatTextView tvMore;

    @NonNull
    public final AppCompatTextView tvStudy;

    @NonNull
    public final AppCompatTextView tvStudyTime;

    @NonNull
    public final AppCompatTextView tvTips;

    @NonNull
    public final AppCompatTextView tvVipCurse;

    /**
     * Stores each reference as given, with no null checks. It relies on `bind` having already
     * verified every one, which is why it is private.
     */
    private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AutoHeightViewPager autoHeightViewPager, @NonNull Banner banner,
            @NonNull Banner bannerAdvertisement, @NonNull ConstraintLayout clDataCenter,
            @NonNull ConstraintLayout clEverybodyLearn,
            @NonNull SelectCityGradeLayoutBinding clTopLayout,
            @NonNull ConstraintLayout clVipCourses, @NonNull TabLayout courseTabLayout,
            @NonNull CustomViewPager courseViewPager, @NonNull ConstraintLayout csDefaultImage,
            @NonNull ConstraintLayout csEmpty, @NonNull ConstraintLayout csNowStudy,
            @NonNull ConstraintLayout csShelf,
            @NonNull DataDownloadCenterLayoutBinding dataDownloadLayout,
            @NonNull AppCompatImageView imgBook, @NonNull AppCompatImageView imgBottomRight,
            @NonNull AppCompatImageView imgEmpty, @NonNull AppCompatImageView imgTopRight,
            @NonNull IndicatorView indicator, @NonNull LinearLayoutCompat llAutoHeightViewPager,
            @NonNull LinearLayoutCompat llHomeMenu, @NonNull LinearLayoutCompat llPorcelainArea,
            @NonNull NestedScrollView nestedScrollView, @NonNull ConstraintLayout parent,
            @NonNull DisableEventsSRLayout refreshLayout, @NonNull ORecyclerView rvList,
            @NonNull AppCompatTextView tvAddBookResource, @NonNull AppCompatTextView tvBookName,
            @NonNull AppCompatTextView tvCheckShelf, @NonNull AppCompatTextView tvEmptyTips,
            @NonNull AppCompatTextView tvIndicator, @NonNull AppCompatTextView tvMore,
            @NonNull AppCompatTextView tvStudy, @NonNull AppCompatTextView tvStudyTime,
            @NonNull AppCompatTextView tvTips, @NonNull AppCompatTextView tvVipCurse) {
        this.rootView = rootView;
        this.autoHeightViewPager = autoHeightViewPager;
        this.banner = banner;
        this.bannerAdvertisement = bannerAdvertisement;
        this.clDataCenter = clDataCenter;
        this.clEverybodyLearn = clEverybodyLearn;
        this.clTopLayout = clTopLayout;
        this.clVipCourses = clVipCourses;
        this.courseTabLayout = courseTabLayout;
        this.courseViewPager = courseViewPager;
        this.csDefaultImage = csDefaultImage;
        this.csEmpty = csEmpty;
        this.csNowStudy = csNowStudy;
        this.csShelf = csShelf;
        this.dataDownloadLayout = dataDownloadLayout;
        this.imgBook = imgBook;
        this.imgBottomRight = imgBottomRight;
        this.imgEmpty = imgEmpty;
        this.imgTopRight = imgTopRight;
        this.indicator = indicator;
        this.llAutoHeightViewPager = llAutoHeightViewPager;
        this.llHomeMenu = llHomeMenu;
        this.llPorcelainArea = llPorcelainArea;
        this.nestedScrollView = nestedScrollView;
        this.parent = parent;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.tvAddBookResource = tvAddBookResource;
        this.tvBookName = tvBookName;
        this.tvCheckShelf = tvCheckShelf;
        this.tvEmptyTips = tvEmptyTips;
        this.tvIndicator = tvIndicator;
        this.tvMore = tvMore;
        this.tvStudy = tvStudy;
        this.tvStudyTime = tvStudyTime;
        this.tvTips = tvTips;
        this.tvVipCurse = tvVipCurse;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. Passing `parent` still lets it build layout
        // params for the root from that container, while attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // When `attachToParent` is true, `parent` must be non-null, or `addView` fails with a
        // NullPointerException. The root is added as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so the lookups in `bind` see the same tree whether or
        // not the root was attached.
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Each id is assigned just before its lookup, so when a lookup fails this variable still
        // names exactly the view that was missing. The error path after the block depends on that.
        int id;
        // Labeled block: each failed lookup breaks out to the error path below, and only a
        // complete set of views reaches the return inside it. Example: if banner is found but
        // banner_advertisement is not, the break leaves `id` equal to R.id.banner_advertisement,
        // and none of the later lookups run.
        missingId: {
            id = R.id.autoHeightViewPager;
            // `findChildViewById` searches the root's descendants for the id. Its generic result
            // is cast to this variable's type, so a view of another class under this id raises
            // ClassCastException here rather than the missing-view error.
            AutoHeightViewPager autoHeightViewPager = ViewBindings.findChildViewById(rootView, id);
            if (autoHeightViewPager == null) {
                break missingId;
            }

            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.banner_advertisement;
            Banner bannerAdvertisement = ViewBindings.findChildViewById(rootView, id);
            if (bannerAdvertisement == null) {
                break missingId;
            }

            id = R.id.cl_data_center;
            ConstraintLayout clDataCenter = ViewBindings.findChildViewById(rootView, id);
            if (clDataCenter == null) {
                break missingId;
            }

            id = R.id.clEverybodyLearn;
            ConstraintLayout clEverybodyLearn = ViewBindings.findChildViewById(rootView, id);
            if (clEverybodyLearn == null) {
                break missingId;
            }

            id = R.id.cl_top_layout;
            // The include's root is fetched as a plain View, because only its nested binding needs
            // typed access. A null result still counts as missing under cl_top_layout.
            View clTopLayout = ViewBindings.findChildViewById(rootView, id);
            if (clTopLayout == null) {
                break missingId;
            }
            // The nested binding is built right away, so its own lookups run before the outer
            // lookups that follow. Any exception it throws passes straight out of this method; it
            // does not reach the error path below.
            SelectCityGradeLayoutBinding binding_clTopLayout = SelectCityGradeLayoutBinding
                    .bind(clTopLayout);

            id = R.id.cl_vip_courses;
            ConstraintLayout clVipCourses = ViewBindings.findChildViewById(rootView, id);
            if (clVipCourses == null) {
                break missingId;
            }

            id = R.id.course_tabLayout;
            TabLayout courseTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (courseTabLayout == null) {
                break missingId;
            }

            id = R.id.course_viewPager;
            CustomViewPager courseViewPager = ViewBindings.findChildViewById(rootView, id);
            if (courseViewPager == null) {
                break missingId;
            }

            id = R.id.cs_default_image;
            ConstraintLayout csDefaultImage = ViewBindings.findChildViewById(rootView, id);
            if (csDefaultImage == null) {
                break missingId;
            }

            id = R.id.cs_empty;
            ConstraintLayout csEmpty = ViewBindings.findChildViewById(rootView, id);
            if (csEmpty == null) {
                break missingId;
            }

            id = R.id.cs_now_study;
            ConstraintLayout csNowStudy = ViewBindings.findChildViewById(rootView, id);
            if (csNowStudy == null) {
                break missingId;
            }

            id = R.id.cs_shelf;
            ConstraintLayout csShelf = ViewBindings.findChildViewById(rootView, id);
            if (csShelf == null) {
                break missingId;
            }

            id = R.id.data_download_layout;
            // Same pattern as cl_top_layout: the include root must exist before its nested binding
            // can be made.
            View dataDownloadLayout = ViewBindings.findChildViewById(rootView, id);
            if (dataDownloadLayout == null) {
                break missingId;
            }
            // Any exception from this nested bind likewise propagates unchanged. It also runs
            // before img_book and the remaining lookups are tried.
            DataDownloadCenterLayoutBinding binding_dataDownloadLayout = DataDownloadCenterLayoutBinding.bind(dataDownloadLayout);

            id = R.id.img_book;
            AppCompatImageView imgBook = ViewBindings.findChildViewById(rootView, id);
            if (imgBook == null) {
                break missingId;
            }

            id = R.id.img_bottom_right;
            AppCompatImageView imgBottomRight = ViewBindings.findChildViewById(rootView, id);
            if (imgBottomRight == null) {
                break missingId;
            }

            id = R.id.img_empty;
            AppCompatImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
            if (imgEmpty == null) {
                break missingId;
            }

            id = R.id.img_top_right;
            AppCompatImageView imgTopRight = ViewBindings.findChildViewById(rootView, id);
            if (imgTopRight == null) {
                break missingId;
            }

            id = R.id.indicator;
            IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.llAutoHeightViewPager;
            LinearLayoutCompat llAutoHeightViewPager = ViewBindings.findChildViewById(rootView, id);
            if (llAutoHeightViewPager == null) {
                break missingId;
            }

            id = R.id.ll_home_menu;
            LinearLayoutCompat llHomeMenu = ViewBindings.findChildViewById(rootView, id);
            if (llHomeMenu == null) {
                break missingId;
            }

            id = R.id.ll_porcelain_area;
            LinearLayoutCompat llPorcelainArea = ViewBindings.findChildViewById(rootView, id);
            if (llPorcelainArea == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            // The root is cast here instead of being looked up. If the root is some other class,
            // ClassCastException is thrown at this point, after the earlier lookups have succeeded
            // and before refreshLayout is searched.
            ConstraintLayout parent = (ConstraintLayout) rootView;

            id = R.id.refreshLayout;
            DisableEventsSRLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_list;
            ORecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_add_book_resource;
            AppCompatTextView tvAddBookResource = ViewBindings.findChildViewById(rootView, id);
            if (tvAddBookResource == null) {
                break missingId;
            }

            id = R.id.tv_book_name;
            AppCompatTextView tvBookName = ViewBindings.findChildViewById(rootView, id);
            if (tvBookName == null) {
                break missingId;
            }

            id = R.id.tv_check_shelf;
            AppCompatTextView tvCheckShelf = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckShelf == null) {
                break missingId;
            }

            id = R.id.tv_empty_tips;
            AppCompatTextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTips == null) {
                break missingId;
            }

            id = R.id.tv_indicator;
            AppCompatTextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tvIndicator == null) {
                break missingId;
            }

            id = R.id.tv_more;
            AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_study;
            AppCompatTextView tvStudy = ViewBindings.findChildViewById(rootView, id);
            if (tvStudy == null) {
                break missingId;
            }

            id = R.id.tv_study_time;
            AppCompatTextView tvStudyTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStudyTime == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // This is the last lookup. Once it passes, every required id has been found, and the
            // constructor call below cannot receive null.
            id = R.id.tv_vip_curse;
            AppCompatTextView tvVipCurse = ViewBindings.findChildViewById(rootView, id);
            if (tvVipCurse == null) {
                break missingId;
            }

            // The root is cast again for the `rootView` argument, so `rootView` and `parent` end
            // up as the same object.
            return new FragmentHomeBinding((ConstraintLayout) rootView, autoHeightViewPager, banner,
                    bannerAdvertisement, clDataCenter, clEverybodyLearn, binding_clTopLayout,
                    clVipCourses, courseTabLayout, courseViewPager, csDefaultImage, csEmpty,
                    csNowStudy, csShelf, binding_dataDownloadLayout, imgBook, imgBottomRight,
                    imgEmpty, imgTopRight, indicator, llAutoHeightViewPager, llHomeMenu,
                    llPorcelainArea, nestedScrollView, parent, refreshLayout, rvList,
                    tvAddBookResource, tvBookName, tvCheckShelf, tvEmptyTips, tvIndicator, tvMore,
                    tvStudy, tvStudyTime, tvTips, tvVipCurse);
        }
        // Reached only through a break. `getResourceName` turns the numeric id into its
        // package:type/name form, so the message identifies the missing view by name instead of by
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning null, which keeps the @NonNull
        // contract of `bind`. Callers never receive a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
