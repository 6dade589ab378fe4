/*
 * Binds eleven views of the temporary book resource list layout, among them a TabLayout, a
 * ShapeBlurView and an ORecyclerView, to typed fields. Callers either inflate
 * R.layout.fragment_book_resource_list_temp through an inflate overload or pass an existing tree
 * to bind. bind checks each id in field order. It either returns a binding whose fields are all
 * non-null or throws with the first absent id, so no partial binding is ever returned.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.widget.ORecyclerView;
import com.google.android.material.tabs.TabLayout;

import net.center.blurview.ShapeBlurView;

@SuppressWarnings("unused")
public final class FragmentBookResourceListTempBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind's cast requires the layout root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ShapeBlurView blurviewTakeDown;

  @NonNull
  public final ConstraintLayout csEmpty;

  @NonNull
  public final ConstraintLayout csTakeDown;

  @NonNull
  public final ConstraintLayout csTitle;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final AppCompatImageView imgTakeDown;

  /**
   * Bound from R.id.rvResource, a different id from the rv_resource used by the material binding,
   * so renaming one layout's id does not affect the other binding.
   */
  @NonNull
  public final ORecyclerView rvResource;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Reached only from bind after all eleven lookups succeed, so no field is ever null.
   */
  private FragmentBookResourceListTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ShapeBlurView blurviewTakeDown,
      @NonNull ConstraintLayout csEmpty, @NonNull ConstraintLayout csTakeDown,
      @NonNull ConstraintLayout csTitle, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgShare, @NonNull AppCompatImageView imgTakeDown,
      @NonNull ORecyclerView rvResource, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.blurviewTakeDown = blurviewTakeDown;
    this.csEmpty = csEmpty;
    this.csTakeDown = csTakeDown;
    this.csTitle = csTitle;
    this.imgBack = imgBack;
    this.imgShare = imgShare;
    this.imgTakeDown = imgTakeDown;
    this.rvResource = rvResource;
    this.tabLayout = tabLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookResourceListTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root comes back detached, with its parent-dependent layout
    // attributes ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookResourceListTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root itself; attaching is done manually
    // below.
    View root = inflater.inflate(R.layout.fragment_book_resource_list_temp, parent, false);
    // When this is true, parent must be non-null, since addView runs directly on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookResourceListTempBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    // Each lookup both checks for null and casts to the field's class, so a wrong class throws
    // ClassCastException at the assignment rather than breaking out.
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // If blurview_take_down is absent, the block is left here and none of the nine later ids is
      // checked, so the message names only this one.
      id = R.id.blurview_take_down;
      ShapeBlurView blurviewTakeDown = ViewBindings.findChildViewById(rootView, id);
      if (blurviewTakeDown == null) {
        break missingId;
      }

      id = R.id.cs_empty;
      ConstraintLayout csEmpty = ViewBindings.findChildViewById(rootView, id);
      if (csEmpty == null) {
        break missingId;
      }

      id = R.id.cs_take_down;
      ConstraintLayout csTakeDown = ViewBindings.findChildViewById(rootView, id);
      if (csTakeDown == null) {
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

      id = R.id.img_share;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.img_take_down;
      AppCompatImageView imgTakeDown = ViewBindings.findChildViewById(rootView, id);
      if (imgTakeDown == null) {
        break missingId;
      }

      id = R.id.rvResource;
      ORecyclerView rvResource = ViewBindings.findChildViewById(rootView, id);
      if (rvResource == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All children were found; this cast of the root is the last thing that can still fail.
      return new FragmentBookResourceListTempBinding((ConstraintLayout) rootView, bannerContainer,
          blurviewTakeDown, csEmpty, csTakeDown, csTitle, imgBack, imgShare, imgTakeDown, rvResource,
          tabLayout, tvName);
    }
    // getResourceName turns the id left by the break into a readable package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so callers must catch that type to handle a layout without
    // a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
