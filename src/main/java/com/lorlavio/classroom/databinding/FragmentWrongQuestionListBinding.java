/*
 * Binds the wrong-question list fragment layout to its views. Those views are title, bottom and
 * empty-state sections, back, select-all, manage and delete controls, a TabLayout and a ViewPager
 * under a ConstraintLayout root. The one-argument inflate passes a null parent and no attaching to
 * the three-argument form, which inflates the layout and hands the root to bind. bind resolves the
 * nine children in a fixed order and builds the binding only when all nine are found; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorlavio.classroom.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentWrongQuestionListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout csBottom;

    @NonNull
    public final ConstraintLayout csEmpty;

    @NonNull
    public final ConstraintLayout csTitle;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final AppCompatImageView imgSelectAll;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AppCompatTextView tvDelete;

    @NonNull
    public final AppCompatTextView tvManage;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Private, so instances come only from bind, after every view passed here has been checked for
     * null.
     */
    private FragmentWrongQuestionListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout csBottom, @NonNull ConstraintLayout csEmpty,
            @NonNull ConstraintLayout csTitle, @NonNull AppCompatImageView imgBack,
            @NonNull AppCompatImageView imgSelectAll, @NonNull TabLayout tabLayout,
            @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvManage,
            @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.csBottom = csBottom;
        this.csEmpty = csEmpty;
        this.csTitle = csTitle;
        this.imgBack = imgBack;
        this.imgSelectAll = imgSelectAll;
        this.tabLayout = tabLayout;
        this.tvDelete = tvDelete;
        this.tvManage = tvManage;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWrongQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout parameters and stays detached
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWrongQuestionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, even when a parent is given, so it only uses the
        // parent for layout parameters. addView below does the attaching, which requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_wrong_question_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWrongQuestionListBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id it is about to look up before calling findChildViewById. A break
        // therefore exits with id still naming the view that was not found.
        missingId: {
            // Lookups run top to bottom. If several views are missing, only the first in this
            // order (cs_bottom before cs_empty, and so on) appears in the exception.
            id = R.id.cs_bottom;
            ConstraintLayout csBottom = ViewBindings.findChildViewById(rootView, id);
            if (csBottom == null) {
                break missingId;
            }

            id = R.id.cs_empty;
            ConstraintLayout csEmpty = ViewBindings.findChildViewById(rootView, id);
            if (csEmpty == null) {
                break missingId;
            }

            id = R.id.cs_title;
            ConstraintLayout csTitle = ViewBindings.findChildViewById(rootView, id);
            if (csTitle == null) {
                break missingId;
            }

            id = R.id.img_back;
            AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_select_all;
            AppCompatImageView imgSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (imgSelectAll == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_manage;
            AppCompatTextView tvManage = ViewBindings.findChildViewById(rootView, id);
            if (tvManage == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            return new FragmentWrongQuestionListBinding((ConstraintLayout) rootView, csBottom,
                    csEmpty, csTitle, imgBack, imgSelectAll, tabLayout, tvDelete, tvManage,
                    viewpager);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message. It throws Resources.NotFoundException instead if the id is unknown to the
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
