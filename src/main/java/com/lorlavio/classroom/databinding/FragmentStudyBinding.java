/*
 * Binds the study screen layout, fragment_study, to typed fields. These are a Banner, a
 * SmartRefreshLayout, two RecyclerViews, a ConstraintLayout block with its text and delete icon,
 * and an include wrapped in SelectCityGradeLayoutBinding. inflate inflates without attaching,
 * optionally adds the root to the parent, and calls bind. bind checks eight ids in field order and
 * builds the binding only if all are present. Otherwise it throws a NullPointerException naming
 * the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentStudyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * A ConstraintLayout inside the tree, separate from the private root that getRoot returns even
   * though both have the same type.
   */
  @NonNull
  public final ConstraintLayout clRecentLearn;

  /**
   * A nested binding rather than a view, so the include's children are reached through its fields.
   */
  @NonNull
  public final SelectCityGradeLayoutBinding clTopLayout;

  @NonNull
  public final AppCompatImageView iconDeleteLearn;

  /**
   * The two RecyclerView fields come from the ids recent_recyclerView and recyclerView, which
   * differ only by their prefix.
   */
  @NonNull
  public final RecyclerView recentRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvRecentLearn;

  /**
   * Private, so instances come only from bind. Parameter order matches the lookup order there.
   */
  private FragmentStudyBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout clRecentLearn, @NonNull SelectCityGradeLayoutBinding clTopLayout,
      @NonNull AppCompatImageView iconDeleteLearn, @NonNull RecyclerView recentRecyclerView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatTextView tvRecentLearn) {
    this.rootView = rootView;
    this.banner = banner;
    this.clRecentLearn = clRecentLearn;
    this.clTopLayout = clTopLayout;
    this.iconDeleteLearn = iconDeleteLearn;
    this.recentRecyclerView = recentRecyclerView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvRecentLearn = tvRecentLearn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. The explicit addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws with the root already in the parent.
    return bind(root);
  }

  /**
   * rootView must hold all eight ids and must itself be a ConstraintLayout, since it is cast
   * before construction.
   */
  @NonNull
  public static FragmentStudyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed. A full pass returns from inside the block.
    missingId: {
      id = R.id.banner;
      // findChildViewById is generic, so each typed assignment in this block also casts. A view of
      // the wrong class under a known id raises a ClassCastException rather than the missing-view
      // error.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_recent_learn;
      ConstraintLayout clRecentLearn = ViewBindings.findChildViewById(rootView, id);
      if (clRecentLearn == null) {
        break missingId;
      }

      id = R.id.cl_top_layout;
      // Looked up as a plain View because only the nested binding uses it.
      // SelectCityGradeLayoutBinding.bind then runs before icon_delete_learn is checked.
      View clTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTopLayout == null) {
        break missingId;
      }
      SelectCityGradeLayoutBinding binding_clTopLayout = SelectCityGradeLayoutBinding.bind(clTopLayout);

      id = R.id.icon_delete_learn;
      AppCompatImageView iconDeleteLearn = ViewBindings.findChildViewById(rootView, id);
      if (iconDeleteLearn == null) {
        break missingId;
      }

      id = R.id.recent_recyclerView;
      RecyclerView recentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentRecyclerView == null) {
        break missingId;
      }

      // Swapping this lookup with the recent_recyclerView one would still compile but drive the
      // wrong list from each field.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_recent_learn;
      AppCompatTextView tvRecentLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentLearn == null) {
        break missingId;
      }

      // Arguments are matched to the constructor by position, and the cast happens only once all
      // eight lookups have succeeded.
      return new FragmentStudyBinding((ConstraintLayout) rootView, banner, clRecentLearn,
          binding_clTopLayout, iconDeleteLearn, recentRecyclerView, recyclerView, refreshLayout,
          tvRecentLearn);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
