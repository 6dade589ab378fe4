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

import com.airbnb.lottie.LottieAnimationView;
import com.lorlavio.classroom.R;

/**
 * A view binding class for the tab_book_resource_layout.xml layout file.
 */
public final class TabBookResourceLayoutBinding implements ViewBinding {

  /**
   * Private root, handed out by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgTabLock;

  @NonNull
  public final AppCompatImageView ivTabIcon;

  @NonNull
  public final LottieAnimationView tabIndicator;

  @NonNull
  public final AppCompatTextView tabText;

  @NonNull
  public final AppCompatTextView tvVipTag;

  /**
   * Creates a new instance of the TabBookResourceLayoutBinding class.
   * 
   * @param rootView The root view of the layout.
   * @param imgTabLock The AppCompatImageView view for the img_tab_lock element.
   * @param ivTabIcon The AppCompatImageView view for the iv_tab_icon element.
   * @param tabIndicator The LottieAnimationView view for the tab_indicator element.
   * @param tabText The AppCompatTextView view for the tab_text element.
   * @param tvVipTag The AppCompatTextView view for the tvVipTag element.
   */
  private TabBookResourceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgTabLock, @NonNull AppCompatImageView ivTabIcon,
      @NonNull LottieAnimationView tabIndicator, @NonNull AppCompatTextView tabText,
      @NonNull AppCompatTextView tvVipTag) {
    // Reached only from bind, after all five lookups succeed.
    this.rootView = rootView;
    this.imgTabLock = imgTabLock;
    this.ivTabIcon = ivTabIcon;
    this.tabIndicator = tabIndicator;
    this.tabText = tabText;
    this.tvVipTag = tvVipTag;
  }

  /**
   * Returns the root view of the layout.
   * 
   * @return The root view of the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate this layout without a parent.
   * @param inflater The LayoutInflater used to inflate the view.
   * @return A new TabBookResourceLayoutBinding instance.
   */
  @NonNull
  public static TabBookResourceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and false. The root gets no container layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate this layout.
   * The inflated view is added to the parent only if attachToParent is true.
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent The parent view to attach the inflated view to.
   * @param attachToParent Whether to attach the inflated view to the parent view.
   * @return A new TabBookResourceLayoutBinding instance.
   */
  @NonNull
  public static TabBookResourceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields parent-derived layout params without attaching, so bind
    // receives the layout root itself.
    View root = inflater.inflate(R.layout.tab_book_resource_layout, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the child views of an already inflated root view.
   * @param rootView The inflated root view.
   * @return A new TabBookResourceLayoutBinding instance.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static TabBookResourceLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Views are looked up in this order, and only the first missing one is named in the exception.
    missingId: {
      id = R.id.img_tab_lock;
      AppCompatImageView imgTabLock = ViewBindings.findChildViewById(rootView, id);
      if (imgTabLock == null) {
        break missingId;
      }

      id = R.id.iv_tab_icon;
      AppCompatImageView ivTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTabIcon == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      // A view under tab_indicator that is not a LottieAnimationView fails the generic cast with
      // ClassCastException.
      LottieAnimationView tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tab_text;
      AppCompatTextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // The id tvVipTag is camel-case, unlike the others, and is referenced exactly as declared.
      id = R.id.tvVipTag;
      AppCompatTextView tvVipTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new TabBookResourceLayoutBinding((ConstraintLayout) rootView, imgTabLock, ivTabIcon,
          tabIndicator, tabText, tvVipTag);
    }
    // id holds the failed lookup, which is turned into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
