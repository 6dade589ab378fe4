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
import androidx.viewpager2.widget.ViewPager2;

import com.lorlavio.classroom.R;

/**
 * A view binding class for the select_grade_region.xml layout file.
 */
public final class SelectGradeRegionBinding implements ViewBinding {

  /**
   * The root is private and reached only through getRoot, which returns it already typed as
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clDropDown;

  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final AppCompatImageView icDropDown;

  @NonNull
  public final AppCompatTextView tvSelectRegion;

  @NonNull
  public final AppCompatTextView tvSelectTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Creates a new instance of the SelectGradeRegionBinding class.
   * 
   * @param rootView The root view of the layout.
   * @param clDropDown The ConstraintLayout view for the cl_drop_down element.
   * @param icClose The AppCompatImageView view for the ic_close element.
   * @param icDropDown The AppCompatImageView view for the ic_drop_down element.
   * @param tvSelectRegion The AppCompatTextView view for the tv_select_region element.
   * @param tvSelectTitle The AppCompatTextView view for the tv_select_title element.
   * @param viewPager The ViewPager2 view for the viewPager element.
   */
  private SelectGradeRegionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clDropDown, @NonNull AppCompatImageView icClose,
      @NonNull AppCompatImageView icDropDown, @NonNull AppCompatTextView tvSelectRegion,
      @NonNull AppCompatTextView tvSelectTitle, @NonNull ViewPager2 viewPager) {
    // The constructor is private, so every instance comes from bind, which has already checked
    // each view for null.
    this.rootView = rootView;
    this.clDropDown = clDropDown;
    this.icClose = icClose;
    this.icDropDown = icDropDown;
    this.tvSelectRegion = tvSelectRegion;
    this.tvSelectTitle = tvSelectTitle;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root view of the layout.
   * 
   * @return The root view of the layout.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflate this layout without a parent.
   * @param inflater The LayoutInflater used to inflate the view.
   * @return A new SelectGradeRegionBinding instance.
   */
  @NonNull
  public static SelectGradeRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from for the root.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate this layout.
   * The inflated view is added to the parent only if attachToParent is true.
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent The parent view to attach the inflated view to.
   * @param attachToParent Whether to attach the inflated view to the parent view.
   * @return A new SelectGradeRegionBinding instance.
   */
  @NonNull
  public static SelectGradeRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater build the root's layout params from
    // parent, while this method decides whether to attach.
    View root = inflater.inflate(R.layout.select_grade_region, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Binds the child views of an already inflated root view.
   * @param rootView The inflated root view.
   * @return A new SelectGradeRegionBinding instance.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static SelectGradeRegionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Lookups run in field order, so when several views are missing, only the first missing id is
    // reported.
    missingId: {
      id = R.id.cl_drop_down;
      // findChildViewById returns an unchecked generic, so a view of another type under this id
      // throws ClassCastException on assignment.
      ConstraintLayout clDropDown = ViewBindings.findChildViewById(rootView, id);
      if (clDropDown == null) {
        break missingId;
      }

      id = R.id.ic_close;
      AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.ic_drop_down;
      AppCompatImageView icDropDown = ViewBindings.findChildViewById(rootView, id);
      if (icDropDown == null) {
        break missingId;
      }

      id = R.id.tv_select_region;
      AppCompatTextView tvSelectRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRegion == null) {
        break missingId;
      }

      id = R.id.tv_select_title;
      AppCompatTextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new SelectGradeRegionBinding((LinearLayoutCompat) rootView, clDropDown, icClose,
          icDropDown, tvSelectRegion, tvSelectTitle, viewPager);
    }
    // This is reached only through a break, with id holding the lookup that failed. It is turned
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
