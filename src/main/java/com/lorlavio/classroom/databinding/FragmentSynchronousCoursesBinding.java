/*
 * Holds typed references to the views of the fragment_synchronous_courses layout, whose root is a
 * RelativeLayout, using plain view binding without data binding. Both inflate overloads end in
 * bind, which looks up each of the fourteen child views by id in a fixed order. It builds the
 * instance only when all of them are found. The first missing view stops the lookup and is
 * reported by resource name in a NullPointerException, so a returned binding never holds a null
 * field.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorlavio.classroom.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSynchronousCoursesBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is typed as RelativeLayout because bind casts the
   * root view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout csBottom;

  @NonNull
  public final ConstraintLayout csTitle;

  @NonNull
  public final ConstraintLayout csVip;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView ivShoutAct;

  @NonNull
  public final LinearLayoutCompat llSelectGradeRegion;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvOpenRightsNow;

  @NonNull
  public final AppCompatTextView tvOpenRightsTitle;

  @NonNull
  public final AppCompatTextView tvRightsDesc;

  @NonNull
  public final AppCompatTextView tvSelectGrade;

  @NonNull
  public final AppCompatTextView tvSelectRegion;

  /**
   * Declared as plain View, so the layout may use any view class for this id without breaking the
   * lookup.
   */
  @NonNull
  public final View vCurseBg;

  @NonNull
  public final ViewPager vp;

  /**
   * Private, so bind is the only way to get an instance, and only after all fourteen lookups
   * succeed.
   */
  private FragmentSynchronousCoursesBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout csBottom, @NonNull ConstraintLayout csTitle,
      @NonNull ConstraintLayout csVip, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView ivShoutAct, @NonNull LinearLayoutCompat llSelectGradeRegion,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView tvOpenRightsNow,
      @NonNull AppCompatTextView tvOpenRightsTitle, @NonNull AppCompatTextView tvRightsDesc,
      @NonNull AppCompatTextView tvSelectGrade, @NonNull AppCompatTextView tvSelectRegion,
      @NonNull View vCurseBg, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.csBottom = csBottom;
    this.csTitle = csTitle;
    this.csVip = csVip;
    this.imgBack = imgBack;
    this.ivShoutAct = ivShoutAct;
    this.llSelectGradeRegion = llSelectGradeRegion;
    this.tabLayout = tabLayout;
    this.tvOpenRightsNow = tvOpenRightsNow;
    this.tvOpenRightsTitle = tvOpenRightsTitle;
    this.tvRightsDesc = tvRightsDesc;
    this.tvSelectGrade = tvSelectGrade;
    this.tvSelectRegion = tvSelectRegion;
    this.vCurseBg = vCurseBg;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSynchronousCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's own layout attributes have no
    // parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSynchronousCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is always the inflated RelativeLayout rather than the
    // parent, which is what bind expects; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_synchronous_courses, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSynchronousCoursesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A labeled block acts as a single exit for failures: any break skips the constructor call and
    // lands on the error code after the block, while success returns from inside it.
    missingId: {
      id = R.id.csBottom;
      // Searches the views under rootView and returns null rather than throwing when the id is
      // absent; the null check turns that null into a break.
      ConstraintLayout csBottom = ViewBindings.findChildViewById(rootView, id);
      if (csBottom == null) {
        break missingId;
      }

      id = R.id.cs_title;
      ConstraintLayout csTitle = ViewBindings.findChildViewById(rootView, id);
      if (csTitle == null) {
        break missingId;
      }

      id = R.id.csVip;
      ConstraintLayout csVip = ViewBindings.findChildViewById(rootView, id);
      if (csVip == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_shout_act;
      AppCompatImageView ivShoutAct = ViewBindings.findChildViewById(rootView, id);
      if (ivShoutAct == null) {
        break missingId;
      }

      id = R.id.ll_select_grade_region;
      LinearLayoutCompat llSelectGradeRegion = ViewBindings.findChildViewById(rootView, id);
      if (llSelectGradeRegion == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvOpenRightsNow;
      AppCompatTextView tvOpenRightsNow = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenRightsNow == null) {
        break missingId;
      }

      id = R.id.tvOpenRightsTitle;
      AppCompatTextView tvOpenRightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenRightsTitle == null) {
        break missingId;
      }

      id = R.id.tvRightsDesc;
      AppCompatTextView tvRightsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRightsDesc == null) {
        break missingId;
      }

      id = R.id.tv_select_grade;
      AppCompatTextView tvSelectGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGrade == null) {
        break missingId;
      }

      id = R.id.tv_select_region;
      AppCompatTextView tvSelectRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRegion == null) {
        break missingId;
      }

      id = R.id.v_curse_bg;
      View vCurseBg = ViewBindings.findChildViewById(rootView, id);
      if (vCurseBg == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentSynchronousCoursesBinding((RelativeLayout) rootView, csBottom, csTitle,
          csVip, imgBack, ivShoutAct, llSelectGradeRegion, tabLayout, tvOpenRightsNow,
          tvOpenRightsTitle, tvRightsDesc, tvSelectGrade, tvSelectRegion, vCurseBg, vp);
    }
    // id still holds the lookup that failed, and getResourceName returns the package:type/entry
    // form, so a missing tab layout is named with id/tab_layout at the end.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps the NonNull promise of bind instead of handing back a partly built
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
