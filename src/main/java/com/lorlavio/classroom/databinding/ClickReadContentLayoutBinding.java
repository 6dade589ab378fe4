/*
 * Binds the click_read_content_layout layout to twelve required child views: several
 * ConstraintLayout containers, image icons, ShadowLayout views, a RecyclerView and a ViewPager.
 * inflate produces the tree and passes its root to bind, which checks the children one at a time
 * in a fixed order. The binding object is built only when all twelve are found. The fields are
 * public and final, so callers read the views directly and the set of views is fixed for the life
 * of the binding. A layout edit that drops or renames any of these ids makes bind throw at
 * runtime.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorlavio.classroom.R;
import com.lihang.ShadowLayout;

public final class ClickReadContentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clClickReadEmpty;

  @NonNull
  public final ConstraintLayout clClickReadTitle;

  @NonNull
  public final ConstraintLayout clMulu;

  @NonNull
  public final ConstraintLayout clRecyclerView;

  @NonNull
  public final ConstraintLayout clSetting;

  /**
   * Declared as a ShadowLayout, not an image view, so the view under ic_back must be that type, or
   * the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ShadowLayout icBack;

  @NonNull
  public final AppCompatImageView icMulu;

  @NonNull
  public final AppCompatImageView icSetting;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShadowLayout slMulu;

  @NonNull
  public final ShadowLayout slSetting;

  @NonNull
  public final ViewPager viewPager;

  private ClickReadContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clClickReadEmpty, @NonNull ConstraintLayout clClickReadTitle,
      @NonNull ConstraintLayout clMulu, @NonNull ConstraintLayout clRecyclerView,
      @NonNull ConstraintLayout clSetting, @NonNull ShadowLayout icBack,
      @NonNull AppCompatImageView icMulu, @NonNull AppCompatImageView icSetting,
      @NonNull RecyclerView recyclerView, @NonNull ShadowLayout slMulu,
      @NonNull ShadowLayout slSetting, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clClickReadEmpty = clClickReadEmpty;
    this.clClickReadTitle = clClickReadTitle;
    this.clMulu = clMulu;
    this.clRecyclerView = clRecyclerView;
    this.clSetting = clSetting;
    this.icBack = icBack;
    this.icMulu = icMulu;
    this.icSetting = icSetting;
    this.recyclerView = recyclerView;
    this.slMulu = slMulu;
    this.slSetting = slSetting;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClickReadContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; with no parent, the root's layout_ attributes from the XML are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickReadContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off here, so the layout's own root comes back rather than the parent. The
    // manual addView below then requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.click_read_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClickReadContentLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because each id is stored before its search, the order of these checks decides which id is
    // reported when several views are missing.
    missingId: {
      id = R.id.cl_click_read_empty;
      ConstraintLayout clClickReadEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clClickReadEmpty == null) {
        break missingId;
      }

      id = R.id.cl_click_read_title;
      ConstraintLayout clClickReadTitle = ViewBindings.findChildViewById(rootView, id);
      if (clClickReadTitle == null) {
        break missingId;
      }

      id = R.id.cl_mulu;
      ConstraintLayout clMulu = ViewBindings.findChildViewById(rootView, id);
      if (clMulu == null) {
        break missingId;
      }

      // cl_recyclerView and recyclerView are separate ids; the container is looked up here and the
      // list itself later.
      id = R.id.cl_recyclerView;
      ConstraintLayout clRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (clRecyclerView == null) {
        break missingId;
      }

      id = R.id.cl_setting;
      ConstraintLayout clSetting = ViewBindings.findChildViewById(rootView, id);
      if (clSetting == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ShadowLayout icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_mulu;
      AppCompatImageView icMulu = ViewBindings.findChildViewById(rootView, id);
      if (icMulu == null) {
        break missingId;
      }

      id = R.id.ic_setting;
      AppCompatImageView icSetting = ViewBindings.findChildViewById(rootView, id);
      if (icSetting == null) {
        break missingId;
      }

      // The same recyclerView id is also used by the click_read_pop layout. Each binding searches
      // only beneath its own root, so the two do not collide.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sl_mulu;
      ShadowLayout slMulu = ViewBindings.findChildViewById(rootView, id);
      if (slMulu == null) {
        break missingId;
      }

      id = R.id.sl_setting;
      ShadowLayout slSetting = ViewBindings.findChildViewById(rootView, id);
      if (slSetting == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the root is cast rather than
      // searched, and a root of another type throws ClassCastException.
      return new ClickReadContentLayoutBinding((ConstraintLayout) rootView, clClickReadEmpty,
          clClickReadTitle, clMulu, clRecyclerView, clSetting, icBack, icMulu, icSetting,
          recyclerView, slMulu, slSetting, viewPager);
    }
    // Only reached through a break. getResourceName turns the int id into its package:id/name
    // form; for example, if only viewPager is missing, eleven lookups pass and the message ends
    // with id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
