/*
 * Gives typed access to the ten views of the fragment_exchange_center_confirm layout, whose root
 * is a RelativeLayout; they include an edit text and several image and text views. inflate creates
 * the tree and passes its root to bind, and bind can also be called on a view inflated elsewhere.
 * bind resolves each id in field order, stops at the first one not found and throws a
 * NullPointerException carrying that id's resource name, so a returned binding always has every
 * field set.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class FragmentExchangeCenterConfirmBinding implements ViewBinding {
  /**
   * The layout root, typed as RelativeLayout by the cast in bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout csContent;

  @NonNull
  public final ConstraintLayout csTitle;

  @NonNull
  public final AppCompatEditText etExchangeCode;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgClearText;

  @NonNull
  public final AppCompatImageView imgTop;

  @NonNull
  public final LinearLayoutCompat llExchangeRule;

  @NonNull
  public final AppCompatTextView tvContactCustomer;

  @NonNull
  public final AppCompatTextView tvImmediatelyExchange;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * Private and reached only from bind, once all ten lookups have produced views.
   */
  private FragmentExchangeCenterConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout csContent, @NonNull ConstraintLayout csTitle,
      @NonNull AppCompatEditText etExchangeCode, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgClearText, @NonNull AppCompatImageView imgTop,
      @NonNull LinearLayoutCompat llExchangeRule, @NonNull AppCompatTextView tvContactCustomer,
      @NonNull AppCompatTextView tvImmediatelyExchange, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.csContent = csContent;
    this.csTitle = csTitle;
    this.etExchangeCode = etExchangeCode;
    this.imgBack = imgBack;
    this.imgClearText = imgClearText;
    this.imgTop = imgTop;
    this.llExchangeRule = llExchangeRule;
    this.tvContactCustomer = tvContactCustomer;
    this.tvImmediatelyExchange = tvImmediatelyExchange;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with no parent and no attaching; the caller must add the result to a
   * container for it to be shown.
   */
  @NonNull
  public static FragmentExchangeCenterConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeCenterConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout root. When attachToParent is true the
    // view is added with addView afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_exchange_center_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeCenterConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving the block by break skips the constructor; id then holds the last id assigned, which
    // is the one whose view was missing.
    missingId: {
      id = R.id.cs_content;
      ConstraintLayout csContent = ViewBindings.findChildViewById(rootView, id);
      if (csContent == null) {
        break missingId;
      }

      id = R.id.cs_title;
      ConstraintLayout csTitle = ViewBindings.findChildViewById(rootView, id);
      if (csTitle == null) {
        break missingId;
      }

      id = R.id.et_exchange_code;
      // The generic lookup assigns to the declared type, so a view with id et_exchange_code of a
      // class other than AppCompatEditText fails here with ClassCastException.
      AppCompatEditText etExchangeCode = ViewBindings.findChildViewById(rootView, id);
      if (etExchangeCode == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_clear_text;
      AppCompatImageView imgClearText = ViewBindings.findChildViewById(rootView, id);
      if (imgClearText == null) {
        break missingId;
      }

      id = R.id.img_top;
      AppCompatImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.ll_exchange_rule;
      LinearLayoutCompat llExchangeRule = ViewBindings.findChildViewById(rootView, id);
      if (llExchangeRule == null) {
        break missingId;
      }

      id = R.id.tv_contact_customer;
      AppCompatTextView tvContactCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCustomer == null) {
        break missingId;
      }

      id = R.id.tv_immediately_exchange;
      AppCompatTextView tvImmediatelyExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvImmediatelyExchange == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a RelativeLayout makes the
      // cast throw.
      return new FragmentExchangeCenterConfirmBinding((RelativeLayout) rootView, csContent, csTitle,
          etExchangeCode, imgBack, imgClearText, imgTop, llExchangeRule, tvContactCustomer,
          tvImmediatelyExchange, tvTips);
    }
    // For example, if cs_content and cs_title resolve but et_exchange_code does not, id is
    // R.id.et_exchange_code here and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
