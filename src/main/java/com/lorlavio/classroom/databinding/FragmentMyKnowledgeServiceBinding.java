/*
 * Binds the knowledge service layout. The ConstraintLayout root holds a ConstraintLayout, a back
 * icon, a DslTabLayout, a ViewPager2 and a nested layout under R.id.emptyView. bind looks up each
 * child in order. The nested view is wrapped in its own BookDetailNewLayoutMyResourceEmptyBinding,
 * so callers reach its inner views through emptyView rather than directly. If any child is
 * missing, bind throws with that child's resource name.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.lorlavio.classroom.R;

public final class FragmentMyKnowledgeServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csTitle;

  /**
   * Holds a nested binding object rather than a view. It is built by calling
   * BookDetailNewLayoutMyResourceEmptyBinding.bind on the child found under R.id.emptyView.
   */
  @NonNull
  public final BookDetailNewLayoutMyResourceEmptyBinding emptyView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMyKnowledgeServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csTitle,
      @NonNull BookDetailNewLayoutMyResourceEmptyBinding emptyView,
      @NonNull AppCompatImageView imgBack, @NonNull DslTabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.csTitle = csTitle;
    this.emptyView = emptyView;
    this.imgBack = imgBack;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyKnowledgeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyKnowledgeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent set to true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_my_knowledge_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyKnowledgeServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cs_title;
      ConstraintLayout csTitle = ViewBindings.findChildViewById(rootView, id);
      if (csTitle == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // Looked up as a plain View, because here only its presence is checked; its own children are
      // resolved by the nested bind on the next line.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // This runs before img_back is checked. An exception thrown inside the nested bind leaves
      // this method directly and is not turned into the missing-ID message below.
      BookDetailNewLayoutMyResourceEmptyBinding binding_emptyView = BookDetailNewLayoutMyResourceEmptyBinding.bind(emptyView);

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The nested binding takes the place of the raw view in the constructor. The cast requires a
      // ConstraintLayout root.
      return new FragmentMyKnowledgeServiceBinding((ConstraintLayout) rootView, csTitle,
          binding_emptyView, imgBack, tabLayout, viewPager);
    }
    // Only reached by a break. The message names the ID still held in id, which is the first
    // lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
