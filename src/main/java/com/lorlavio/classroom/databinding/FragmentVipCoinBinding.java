/*
 * Holds typed references to every id'd view of the fragment_vip_coin layout so callers avoid
 * repeated findViewById calls. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each of the 24 child views in turn and calls the private constructor only
 * after all of them are found, so a binding never exists with a view missing. The first missing
 * view ends the lookup and raises a NullPointerException naming its resource; otherwise getRoot
 * returns the root RelativeLayout for the caller to place on screen.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.widget.DigitScrollTextView;
import com.lorlavio.classroom.widget.ORecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentVipCoinBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind fills it by
   * casting the view it was given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once by the constructor, so a binding always refers
   * to the views of one inflation; inflating the layout again needs a new binding.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout backgroundView;

  @NonNull
  public final CardView cardReceiveArea;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ConstraintLayout csTitle;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgCoin;

  @NonNull
  public final AppCompatImageView imgCoinBg;

  @NonNull
  public final AppCompatImageView imgMiddleFlag;

  @NonNull
  public final LinearLayoutCompat layoutRecordHeader;

  @NonNull
  public final LinearLayoutCompat llCoin;

  @NonNull
  public final LinearLayoutCompat llReceiveArea;

  @NonNull
  public final ORecyclerView rvWeek;

  @NonNull
  public final AppCompatTextView tvBuyCoin;

  @NonNull
  public final AppCompatTextView tvCoin;

  /**
   * Declared as DigitScrollTextView, so bind casts the view found under tv_coin_count to that
   * class; a different view type under that id fails in bind with ClassCastException.
   */
  @NonNull
  public final DigitScrollTextView tvCoinCount;

  @NonNull
  public final AppCompatTextView tvEnterCoin;

  @NonNull
  public final AppCompatTextView tvOutCoin;

  /**
   * Bound as an AppCompatImageView despite the tv prefix, so only image methods apply to it.
   */
  @NonNull
  public final AppCompatImageView tvVipReceiveTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vVipBg;

  @NonNull
  public final View vWeekBg;

  @NonNull
  public final ViewPager vpRecord;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null and is
   * the view with the matching id.
   */
  private FragmentVipCoinBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout backgroundView, @NonNull CardView cardReceiveArea,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout coordinator,
      @NonNull ConstraintLayout csTitle, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgCoin, @NonNull AppCompatImageView imgCoinBg,
      @NonNull AppCompatImageView imgMiddleFlag, @NonNull LinearLayoutCompat layoutRecordHeader,
      @NonNull LinearLayoutCompat llCoin, @NonNull LinearLayoutCompat llReceiveArea,
      @NonNull ORecyclerView rvWeek, @NonNull AppCompatTextView tvBuyCoin,
      @NonNull AppCompatTextView tvCoin, @NonNull DigitScrollTextView tvCoinCount,
      @NonNull AppCompatTextView tvEnterCoin, @NonNull AppCompatTextView tvOutCoin,
      @NonNull AppCompatImageView tvVipReceiveTitle, @NonNull View vLine, @NonNull View vVipBg,
      @NonNull View vWeekBg, @NonNull ViewPager vpRecord) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backgroundView = backgroundView;
    this.cardReceiveArea = cardReceiveArea;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.csTitle = csTitle;
    this.imgBack = imgBack;
    this.imgCoin = imgCoin;
    this.imgCoinBg = imgCoinBg;
    this.imgMiddleFlag = imgMiddleFlag;
    this.layoutRecordHeader = layoutRecordHeader;
    this.llCoin = llCoin;
    this.llReceiveArea = llReceiveArea;
    this.rvWeek = rvWeek;
    this.tvBuyCoin = tvBuyCoin;
    this.tvCoin = tvCoin;
    this.tvCoinCount = tvCoinCount;
    this.tvEnterCoin = tvEnterCoin;
    this.tvOutCoin = tvOutCoin;
    this.tvVipReceiveTitle = tvVipReceiveTitle;
    this.vLine = vLine;
    this.vVipBg = vVipBg;
    this.vWeekBg = vWeekBg;
    this.vpRecord = vpRecord;
  }

  /**
   * Returns the same RelativeLayout on every call; this is the view a caller adds to the screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any parent until
   * the caller adds it somewhere.
   */
  @NonNull
  public static FragmentVipCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand below lets the inflater use parent only to build
    // layout params, so root is always the layout's own root view rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_vip_coin, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, since it is dereferenced
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, and the lookups search the inflated root itself, not the
    // parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout and searches only its descendants; id
   * holds the resource id being looked up so the error path can report it.
   */
  @NonNull
  public static FragmentVipCoinBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Every failed check jumps to the end of this labeled block, past the return, so control
    // reaches the throw only with id still set to the missing view.
    missingId: {
      // Lookups run in a fixed order: if both coordinator and vp_record were missing, only
      // coordinator would be reported because it is checked first.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.background_view;
      LinearLayout backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.cardReceiveArea;
      CardView cardReceiveArea = ViewBindings.findChildViewById(rootView, id);
      if (cardReceiveArea == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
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

      id = R.id.img_coin;
      AppCompatImageView imgCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.img_coin_bg;
      AppCompatImageView imgCoinBg = ViewBindings.findChildViewById(rootView, id);
      if (imgCoinBg == null) {
        break missingId;
      }

      id = R.id.img_middle_flag;
      AppCompatImageView imgMiddleFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgMiddleFlag == null) {
        break missingId;
      }

      id = R.id.layout_record_header;
      LinearLayoutCompat layoutRecordHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordHeader == null) {
        break missingId;
      }

      id = R.id.ll_coin;
      LinearLayoutCompat llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.llReceiveArea;
      LinearLayoutCompat llReceiveArea = ViewBindings.findChildViewById(rootView, id);
      if (llReceiveArea == null) {
        break missingId;
      }

      id = R.id.rv_week;
      ORecyclerView rvWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvWeek == null) {
        break missingId;
      }

      id = R.id.tv_buy_coin;
      AppCompatTextView tvBuyCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      AppCompatTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin_count;
      DigitScrollTextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_enter_coin;
      AppCompatTextView tvEnterCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCoin == null) {
        break missingId;
      }

      id = R.id.tv_out_coin;
      AppCompatTextView tvOutCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvOutCoin == null) {
        break missingId;
      }

      id = R.id.tvVipReceiveTitle;
      AppCompatImageView tvVipReceiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipReceiveTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_vip_bg;
      View vVipBg = ViewBindings.findChildViewById(rootView, id);
      if (vVipBg == null) {
        break missingId;
      }

      id = R.id.vWeekBg;
      View vWeekBg = ViewBindings.findChildViewById(rootView, id);
      if (vWeekBg == null) {
        break missingId;
      }

      id = R.id.vp_record;
      ViewPager vpRecord = ViewBindings.findChildViewById(rootView, id);
      if (vpRecord == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other kind of rootView
      // fails here with ClassCastException, after all children were found.
      return new FragmentVipCoinBinding((RelativeLayout) rootView, appbar, backgroundView,
          cardReceiveArea, collapsingToolbar, coordinator, csTitle, imgBack, imgCoin, imgCoinBg,
          imgMiddleFlag, layoutRecordHeader, llCoin, llReceiveArea, rvWeek, tvBuyCoin, tvCoin,
          tvCoinCount, tvEnterCoin, tvOutCoin, tvVipReceiveTitle, vLine, vVipBg, vWeekBg, vpRecord);
    }
    // Turns the numeric id into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from a mismatched layout have to catch NullPointerException; no
    // binding-specific exception type exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
