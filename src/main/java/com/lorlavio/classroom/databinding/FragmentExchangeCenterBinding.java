/*
 * Gives typed access to the ten views of the fragment_exchange_center layout, whose root is a
 * RelativeLayout. Callers use inflate, which builds the tree and hands its root to bind, or they
 * call bind directly on a view inflated elsewhere. bind checks each id in field order and keeps
 * the last id it tried in a local variable. On the first miss it converts that id to a resource
 * name and throws a NullPointerException; only when all ten views are found does it call the
 * private constructor.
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

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.widget.ORecyclerView;

public final class FragmentExchangeCenterBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as RelativeLayout, matching the cast done in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout csTitle;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final LinearLayoutCompat llBottomAction;

  /**
   * bind assigns the found view to this declared type, so a view of another class under
   * rv_exchange throws ClassCastException at that assignment.
   */
  @NonNull
  public final ORecyclerView rvExchange;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvExchange;

  @NonNull
  public final AppCompatTextView tvExchangeConfirm;

  @NonNull
  public final AppCompatTextView tvExchangeNum;

  @NonNull
  public final AppCompatTextView tvExchangeRights;

  @NonNull
  public final AppCompatTextView tvExchangeTips;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private FragmentExchangeCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout csTitle, @NonNull AppCompatImageView imgBack,
      @NonNull LinearLayoutCompat llBottomAction, @NonNull ORecyclerView rvExchange,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvExchange,
      @NonNull AppCompatTextView tvExchangeConfirm, @NonNull AppCompatTextView tvExchangeNum,
      @NonNull AppCompatTextView tvExchangeRights, @NonNull AppCompatTextView tvExchangeTips) {
    this.rootView = rootView;
    this.csTitle = csTitle;
    this.imgBack = imgBack;
    this.llBottomAction = llBottomAction;
    this.rvExchange = rvExchange;
    this.tvCancel = tvCancel;
    this.tvExchange = tvExchange;
    this.tvExchangeConfirm = tvExchangeConfirm;
    this.tvExchangeNum = tvExchangeNum;
    this.tvExchangeRights = tvExchangeRights;
    this.tvExchangeTips = tvExchangeTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so layout_ attributes on the XML root are not applied as layout params
   * until the view is added to a container.
   */
  @NonNull
  public static FragmentExchangeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the inflated layout itself. Attaching, when
    // requested, is done by addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_exchange_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id first, so a break leaves it pointing at the view that was absent. For
    // example, with cs_title, img_back and ll_bottom_action present but rv_exchange absent, the
    // exception message names rv_exchange.
    missingId: {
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

      id = R.id.ll_bottom_action;
      LinearLayoutCompat llBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (llBottomAction == null) {
        break missingId;
      }

      id = R.id.rv_exchange;
      ORecyclerView rvExchange = ViewBindings.findChildViewById(rootView, id);
      if (rvExchange == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      AppCompatTextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_exchange_confirm;
      AppCompatTextView tvExchangeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeConfirm == null) {
        break missingId;
      }

      id = R.id.tv_exchange_num;
      AppCompatTextView tvExchangeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeNum == null) {
        break missingId;
      }

      id = R.id.tv_exchange_rights;
      AppCompatTextView tvExchangeRights = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeRights == null) {
        break missingId;
      }

      id = R.id.tv_exchange_tips;
      AppCompatTextView tvExchangeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeTips == null) {
        break missingId;
      }

      // Reached only when all ten views were found; throws ClassCastException if the layout root
      // is not a RelativeLayout.
      return new FragmentExchangeCenterBinding((RelativeLayout) rootView, csTitle, imgBack,
          llBottomAction, rvExchange, tvCancel, tvExchange, tvExchangeConfirm, tvExchangeNum,
          tvExchangeRights, tvExchangeTips);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the layout
    // id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
