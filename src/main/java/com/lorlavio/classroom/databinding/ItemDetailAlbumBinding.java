/*
 * Binds the item_detail_album layout to typed fields: inflate builds the view tree, and bind looks
 * up five required child views by ID under the root ConstraintLayout, failing on the first one
 * that is absent. Callers then read the public final fields to fill in the row, and getRoot
 * supplies the view to attach or hand back to a container.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlavio.classroom.R;

/**
 * Holds references captured once at bind time; the fields never change after construction, so one
 * instance stays tied to one inflated view tree.
 */
public final class ItemDetailAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView imgFlg;

  @NonNull
  public final LinearLayoutCompat llResourceTime;

  @NonNull
  public final AppCompatTextView tvAlbumTime;

  @NonNull
  public final AppCompatTextView tvAlbumTitle;

  @NonNull
  public final AppCompatTextView tvSortName;

  /**
   * Private so that bind is the only way to create an instance, which means every argument has
   * already passed a null check.
   */
  private ItemDetailAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView imgFlg, @NonNull LinearLayoutCompat llResourceTime,
      @NonNull AppCompatTextView tvAlbumTime, @NonNull AppCompatTextView tvAlbumTitle,
      @NonNull AppCompatTextView tvSortName) {
    this.rootView = rootView;
    this.imgFlg = imgFlg;
    this.llResourceTime = llResourceTime;
    this.tvAlbumTime = tvAlbumTime;
    this.tvAlbumTitle = tvAlbumTitle;
    this.tvSortName = tvSortName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent LayoutParams and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the root take layout params from the
    // parent without being added; addView below attaches it only when asked, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_detail_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailAlbumBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path; id always holds the ID of
    // the lookup that just failed, so the message names the first missing view, for example
    // tv_album_time when the first two lookups succeed.
    missingId: {
      id = R.id.img_flg;
      LottieAnimationView imgFlg = ViewBindings.findChildViewById(rootView, id);
      if (imgFlg == null) {
        break missingId;
      }

      id = R.id.ll_resource_time;
      LinearLayoutCompat llResourceTime = ViewBindings.findChildViewById(rootView, id);
      if (llResourceTime == null) {
        break missingId;
      }

      id = R.id.tv_album_time;
      AppCompatTextView tvAlbumTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTime == null) {
        break missingId;
      }

      id = R.id.tv_album_title;
      AppCompatTextView tvAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTitle == null) {
        break missingId;
      }

      id = R.id.tv_sort_name;
      AppCompatTextView tvSortName = ViewBindings.findChildViewById(rootView, id);
      if (tvSortName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException here rather than reaching the null checks.
      return new ItemDetailAlbumBinding((ConstraintLayout) rootView, imgFlg, llResourceTime,
          tvAlbumTime, tvAlbumTitle, tvSortName);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
