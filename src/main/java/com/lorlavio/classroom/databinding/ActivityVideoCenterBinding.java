/*
 * Declares the typed view handles for the video center layout and the static ways to obtain them.
 * The protected constructor assigns each public final field once, and a concrete subclass calls it
 * with views it has looked up in the inflated tree. The inflate overloads build the view hierarchy
 * from R.layout.activity_video_center through ViewDataBinding.inflateInternal, while bind wraps a
 * view that already exists. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.VerticalFlipTextView;
import com.lorlavio.classroom.refactor.widget.XRecyclerView;
import com.lorlavio.classroom.refactor.widget.XRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Abstract, so an instance can only come from a subclass that maps the views; callers obtain one
 * through inflate or bind.
 */
public abstract class ActivityVideoCenterBinding extends ViewDataBinding {
    /**
     * Fields are public and final: callers read views directly, and pointing at different views
     * needs a new binding instance.
     */
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ConstraintLayout csSearchBar;
    @NonNull
    public final ConstraintLayout csTopTitle;
    @NonNull
    public final ConstraintLayout csVipAreaTop;
    @NonNull
    public final ConstraintLayout csVipList;
    @NonNull
    public final AppCompatImageView imgBack;
    @NonNull
    public final AppCompatImageView imgClassificationDrop;
    @NonNull
    public final AppCompatImageView imgFire;
    @NonNull
    public final AppCompatImageView imgHotDrop;
    @NonNull
    public final AppCompatImageView imgSortDrop;
    @NonNull
    public final AppCompatImageView ivVipArea;
    @NonNull
    public final AppCompatImageView ivVipAreaRight;
    @NonNull
    public final LinearLayoutCompat llClassification;
    @NonNull
    public final LinearLayoutCompat llCondition;
    @NonNull
    public final LinearLayoutCompat llFilter;
    @NonNull
    public final LinearLayoutCompat llHeaderContainer;
    @NonNull
    public final LinearLayoutCompat llHot;
    @NonNull
    public final XRefreshLayout refresh;
    @NonNull
    public final XRefreshLayout refreshAlbum;
    @NonNull
    public final XRecyclerView rvAd;
    @NonNull
    public final XRecyclerView rvVip;
    @NonNull
    public final AppCompatTextView tvCenterName;
    @NonNull
    public final AppCompatTextView tvCheckVipList;
    @NonNull
    public final AppCompatTextView tvClassification;
    @NonNull
    public final AppCompatTextView tvFilterName;
    @NonNull
    public final AppCompatTextView tvSearch;
    @NonNull
    public final VerticalFlipTextView tvSearchHint;
    @NonNull
    public final AppCompatTextView tvSortName;
    @NonNull
    public final AppCompatTextView tvTopGrade;
    @NonNull
    public final View vLine;
    @NonNull
    public final View vVideoCenterBg;
    @NonNull
    public final View vVideoTop;
    /**
     * _localFieldCount goes to ViewDataBinding unchanged and sets how many observable fields the
     * binding tracks. The view parameters after it follow the field order, alphabetical by name. A
     * subclass must pass them in exactly this order, because many parameters share a type and a
     * swapped pair would still compile.
     */
    protected ActivityVideoCenterBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppBarLayout appbar, CollapsingToolbarLayout collapsingToolbar,
            ConstraintLayout csSearchBar, ConstraintLayout csTopTitle,
            ConstraintLayout csVipAreaTop, ConstraintLayout csVipList, AppCompatImageView imgBack,
            AppCompatImageView imgClassificationDrop, AppCompatImageView imgFire,
            AppCompatImageView imgHotDrop, AppCompatImageView imgSortDrop,
            AppCompatImageView ivVipArea, AppCompatImageView ivVipAreaRight,
            LinearLayoutCompat llClassification, LinearLayoutCompat llCondition,
            LinearLayoutCompat llFilter, LinearLayoutCompat llHeaderContainer,
            LinearLayoutCompat llHot, XRefreshLayout refresh, XRefreshLayout refreshAlbum,
            XRecyclerView rvAd, XRecyclerView rvVip, AppCompatTextView tvCenterName,
            AppCompatTextView tvCheckVipList, AppCompatTextView tvClassification,
            AppCompatTextView tvFilterName, AppCompatTextView tvSearch,
            VerticalFlipTextView tvSearchHint, AppCompatTextView tvSortName,
            AppCompatTextView tvTopGrade, View vLine, View vVideoCenterBg, View vVideoTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.collapsingToolbar = collapsingToolbar;
        this.csSearchBar = csSearchBar;
        this.csTopTitle = csTopTitle;
        this.csVipAreaTop = csVipAreaTop;
        this.csVipList = csVipList;
        this.imgBack = imgBack;
        this.imgClassificationDrop = imgClassificationDrop;
        this.imgFire = imgFire;
        this.imgHotDrop = imgHotDrop;
        this.imgSortDrop = imgSortDrop;
        this.ivVipArea = ivVipArea;
        this.ivVipAreaRight = ivVipAreaRight;
        this.llClassification = llClassification;
        this.llCondition = llCondition;
        this.llFilter = llFilter;
        this.llHeaderContainer = llHeaderContainer;
        this.llHot = llHot;
        this.refresh = refresh;
        this.refreshAlbum = refreshAlbum;
        this.rvAd = rvAd;
        this.rvVip = rvVip;
        this.tvCenterName = tvCenterName;
        this.tvCheckVipList = tvCheckVipList;
        this.tvClassification = tvClassification;
        this.tvFilterName = tvFilterName;
        this.tvSearch = tvSearch;
        this.tvSearchHint = tvSearchHint;
        this.tvSortName = tvSortName;
        this.tvTopGrade = tvTopGrade;
        this.vLine = vLine;
        this.vVideoCenterBg = vVideoCenterBg;
        this.vVideoTop = vVideoTop;
    }

    /**
     * When attachToRoot is true, the new hierarchy is added to root. Root also supplies the layout
     * parameters for the inflated top view, as LayoutInflater does.
     */
    @NonNull
    public static ActivityVideoCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload taking an explicit component object, which is forwarded with the layout
     * id to inflateInternal.
     */
    @NonNull
    @Deprecated
    public static ActivityVideoCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVideoCenterBinding>inflateInternal(inflater, R.layout.activity_video_center, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root is detached and has no parent layout
     * parameters until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityVideoCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVideoCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityVideoCenterBinding>inflateInternal(inflater, R.layout.activity_video_center, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from activity_video_center, supplying the default
     * component.
     */
    @NonNull
    public static ActivityVideoCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVideoCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the general binding type, hence the cast to this class.
        return (ActivityVideoCenterBinding) bind(component, view, R.layout.activity_video_center);
    }
}
