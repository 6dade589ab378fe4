package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

/**
 * A view binding class for the settings_item_layout.xml layout file.
 */
public final class SettingsItemLayoutBinding implements ViewBinding {

  /**
   * Kept private. Callers use getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icArrow;

  @NonNull
  public final AppCompatTextView tvLeftTitle;

  @NonNull
  public final AppCompatTextView tvMiddleTitle;

  @NonNull
  public final TextView tvSetInfo;

  /**
   * Creates a new instance of the SettingsItemLayoutBinding class.
   * 
   * @param rootView The root view of the layout.
   * @param icArrow The AppCompatImageView view for the ic_arrow element.
   * @param tvLeftTitle The AppCompatTextView view for the tv_left_title element.
   * @param tvMiddleTitle The AppCompatTextView view for the tv_middle_title element.
   * @param tvSetInfo The TextView view for the tv_set_info element.
   */
  private SettingsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icArrow, @NonNull AppCompatTextView tvLeftTitle,
      @NonNull AppCompatTextView tvMiddleTitle, @NonNull TextView tvSetInfo) {
    // Only bind constructs this, after every lookup has returned non-null.
    this.rootView = rootView;
    this.icArrow = icArrow;
    this.tvLeftTitle = tvLeftTitle;
    this.tvMiddleTitle = tvMiddleTitle;
    this.tvSetInfo = tvSetInfo;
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
   * @return A new SettingsItemLayoutBinding instance.
   */
  @NonNull
  public static SettingsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root's layout params are not generated from one.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate this layout.
   * The inflated view is added to the parent only if attachToParent is true.
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent The parent view to attach the inflated view to.
   * @param attachToParent Whether to attach the inflated view to the parent view.
   * @return A new SettingsItemLayoutBinding instance.
   */
  @NonNull
  public static SettingsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, but parent still supplies the layout params that
    // addView below keeps.
    View root = inflater.inflate(R.layout.settings_item_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the child views of an already inflated root view.
   * @param rootView The inflated root view.
   * @return A new SettingsItemLayoutBinding instance.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static SettingsItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Views are checked in this order. When several are missing, the exception names only the
    // first.
    missingId: {
      id = R.id.ic_arrow;
      // A view of a different type under this id fails the unchecked generic cast with
      // ClassCastException.
      AppCompatImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      AppCompatTextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_middle_title;
      AppCompatTextView tvMiddleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleTitle == null) {
        break missingId;
      }

      id = R.id.tv_set_info;
      TextView tvSetInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSetInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of settings_item_layout is not a ConstraintLayout.
      return new SettingsItemLayoutBinding((ConstraintLayout) rootView, icArrow, tvLeftTitle,
          tvMiddleTitle, tvSetInfo);
    }
    // Only a break reaches here. id is the missing view's, looked up as a full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
