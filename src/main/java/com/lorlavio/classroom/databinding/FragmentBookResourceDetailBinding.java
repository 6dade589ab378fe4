/*
 * Binds the views of the book resource detail layout to typed fields, so callers reach each one
 * without their own lookups. Either inflate overload builds the tree from
 * R.layout.fragment_book_resource_detail and passes its root to bind. bind can also be called
 * directly on a tree inflated elsewhere. bind resolves twenty-five child ids in a fixed order,
 * stops at the first one it cannot find, and throws with that id's resource name. Only when all
 * are found does it call the private constructor, so every instance holds a complete, non-null set
 * of views.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorlavio.classroom.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import net.center.blurview.ShapeBlurView;

/**
 * The instance holds only references, and every field is final and set once, so a binding always
 * points at the tree it was built from; binding a new tree takes another call to bind or inflate.
 */
@SuppressWarnings("unused")
public final class FragmentBookResourceDetailBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; bind casts it to ConstraintLayout, so a layout
   * whose root is another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ShapeBlurView centerBlurView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final ConstraintLayout csBookContent;

  @NonNull
  public final ConstraintLayout csContent;

  @NonNull
  public final ConstraintLayout csSnap;

  @NonNull
  public final ConstraintLayout csTop;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgBell;

  @NonNull
  public final AppCompatImageView imgBookCover;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * The only image field typed ShapeableImageView; a plainer image view under img_cover would fail
   * the typed assignment in bind.
   */
  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final AppCompatImageView imgDrop;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final AppCompatImageView imgToHome;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final ConstraintLayout rlTop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvBookName;

  @NonNull
  public final AppCompatTextView tvEmptyAction;

  @NonNull
  public final AppCompatTextView tvTopAction;

  @NonNull
  public final AppCompatTextView tvTopContent;

  /**
   * Declared as plain View, so the lookup accepts a view of any class under view_bg.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final ViewPager vp;

  /**
   * Private, so bind is the only way to build a binding, and each argument has passed its null
   * check before it gets here; the arguments follow the field order.
   */
  private FragmentBookResourceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ShapeBlurView centerBlurView,
      @NonNull LinearLayoutCompat container, @NonNull ConstraintLayout csBookContent,
      @NonNull ConstraintLayout csContent, @NonNull ConstraintLayout csSnap,
      @NonNull ConstraintLayout csTop, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgBell, @NonNull AppCompatImageView imgBookCover,
      @NonNull AppCompatImageView imgClose, @NonNull ShapeableImageView imgCover,
      @NonNull AppCompatImageView imgDrop, @NonNull AppCompatImageView imgShare,
      @NonNull AppCompatImageView imgToHome, @NonNull AppCompatImageView ivEmpty,
      @NonNull LinearLayoutCompat llContent, @NonNull ConstraintLayout rlTop,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView tvBookName,
      @NonNull AppCompatTextView tvEmptyAction, @NonNull AppCompatTextView tvTopAction,
      @NonNull AppCompatTextView tvTopContent, @NonNull View viewBg, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.centerBlurView = centerBlurView;
    this.container = container;
    this.csBookContent = csBookContent;
    this.csContent = csContent;
    this.csSnap = csSnap;
    this.csTop = csTop;
    this.imgBack = imgBack;
    this.imgBell = imgBell;
    this.imgBookCover = imgBookCover;
    this.imgClose = imgClose;
    this.imgCover = imgCover;
    this.imgDrop = imgDrop;
    this.imgShare = imgShare;
    this.imgToHome = imgToHome;
    this.ivEmpty = ivEmpty;
    this.llContent = llContent;
    this.rlTop = rlTop;
    this.tabLayout = tabLayout;
    this.tvBookName = tvBookName;
    this.tvEmptyAction = tvEmptyAction;
    this.tvTopAction = tvTopAction;
    this.tvTopContent = tvTopContent;
    this.viewBg = viewBg;
    this.vp = vp;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's parent-dependent layout attributes are ignored and the root comes
   * back detached for the caller to attach.
   */
  @NonNull
  public static FragmentBookResourceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentBookResourceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root rather than the parent, while
    // parent still supplies the root's layout parameters; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_book_resource_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh tree goes through the same checks as any tree passed to bind directly.
    return bind(root);
  }

  /**
   * Throws NullPointerException if a required id has no match under rootView, and
   * ClassCastException if a found view or rootView is not of the declared class.
   */
  @NonNull
  public static FragmentBookResourceDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    // A full pass returns from inside this labeled block, so the code after it runs only after a
    // break.
    missingId: {
      id = R.id.banner_container;
      // findChildViewById is generic, so the cast to FrameLayout happens at this assignment; a
      // view of another class here throws ClassCastException instead of breaking out.
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.centerBlurView;
      ShapeBlurView centerBlurView = ViewBindings.findChildViewById(rootView, id);
      if (centerBlurView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cs_book_content;
      ConstraintLayout csBookContent = ViewBindings.findChildViewById(rootView, id);
      if (csBookContent == null) {
        break missingId;
      }

      id = R.id.cs_content;
      ConstraintLayout csContent = ViewBindings.findChildViewById(rootView, id);
      if (csContent == null) {
        break missingId;
      }

      id = R.id.cs_snap;
      ConstraintLayout csSnap = ViewBindings.findChildViewById(rootView, id);
      if (csSnap == null) {
        break missingId;
      }

      id = R.id.cs_top;
      ConstraintLayout csTop = ViewBindings.findChildViewById(rootView, id);
      if (csTop == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_bell;
      AppCompatImageView imgBell = ViewBindings.findChildViewById(rootView, id);
      if (imgBell == null) {
        break missingId;
      }

      id = R.id.img_book_cover;
      AppCompatImageView imgBookCover = ViewBindings.findChildViewById(rootView, id);
      if (imgBookCover == null) {
        break missingId;
      }

      // Checks run in field order: if both img_close and vp were absent, the message would name
      // img_close, since the block is left before vp is looked up.
      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ShapeableImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_drop;
      AppCompatImageView imgDrop = ViewBindings.findChildViewById(rootView, id);
      if (imgDrop == null) {
        break missingId;
      }

      id = R.id.img_share;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.img_to_home;
      AppCompatImageView imgToHome = ViewBindings.findChildViewById(rootView, id);
      if (imgToHome == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rlTop;
      ConstraintLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      AppCompatTextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_empty_action;
      AppCompatTextView tvEmptyAction = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyAction == null) {
        break missingId;
      }

      id = R.id.tv_top_action;
      AppCompatTextView tvTopAction = ViewBindings.findChildViewById(rootView, id);
      if (tvTopAction == null) {
        break missingId;
      }

      id = R.id.tv_top_content;
      AppCompatTextView tvTopContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTopContent == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-five views were found.
      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another class fails after all child lookups have
      // already succeeded.
      return new FragmentBookResourceDetailBinding((ConstraintLayout) rootView, bannerContainer,
          centerBlurView, container, csBookContent, csContent, csSnap, csTop, imgBack, imgBell,
          imgBookCover, imgClose, imgCover, imgDrop, imgShare, imgToHome, ivEmpty, llContent, rlTop,
          tabLayout, tvBookName, tvEmptyAction, tvTopAction, tvTopContent, viewBg, vp);
    }
    // Turns the numeric id left by the break into its resource name, in package:type/entry form,
    // so the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers catching this failure must catch NullPointerException; the message is the fixed
    // prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
