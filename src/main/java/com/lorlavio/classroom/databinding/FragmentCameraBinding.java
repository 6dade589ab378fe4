/*
 * Holds typed references to the 32 child views of the fragment_camera layout, together with its
 * ConstraintLayout root, so callers reach each view through a field instead of repeated id
 * lookups. Control enters through inflate, which inflates the layout, adds it to a parent when
 * asked, and hands the root to bind; bind can also be called directly on a view that is already
 * inflated. bind looks up every view by id in a fixed order. It then either builds the instance
 * through the private constructor or throws, naming the first id it could not find. All fields are
 * final and set once, so a binding never changes which views it points at.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.widget.ScannerBarCodeOverlayView;
import com.lorlavio.classroom.widget.ScannerQrCodeOverlayView;

public final class FragmentCameraBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the view it is given to ConstraintLayout,
   * so the layout's top-level element must be one or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set only by the private constructor, and bind null-checks the
   * value it passes for each, so after construction none of them is null.
   */
  @NonNull
  public final ConstraintLayout csBottom;

  @NonNull
  public final ConstraintLayout csCorrectingHomeworkCenter;

  @NonNull
  public final ConstraintLayout csPhotoSolveCenter;

  @NonNull
  public final ConstraintLayout csScanBarCode;

  @NonNull
  public final ConstraintLayout csScanQrCode;

  @NonNull
  public final AppCompatImageView imgAlbum;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * Declared as a text view despite its prefix; the view with id img_flash_light must really be an
   * AppCompatTextView, because the result of findChildViewById is cast to this type on assignment
   * in bind.
   */
  @NonNull
  public final AppCompatTextView imgFlashLight;

  @NonNull
  public final AppCompatImageView imgPointBg;

  @NonNull
  public final AppCompatImageView imgTakePhoto;

  @NonNull
  public final AppCompatImageView ivScanBarAnimation;

  @NonNull
  public final AppCompatImageView ivScanQrAnimation;

  @NonNull
  public final AppCompatImageView ivScanQrAnimationCode;

  @NonNull
  public final LinearLayoutCompat llAction;

  @NonNull
  public final LinearLayoutCompat llAlbum;

  @NonNull
  public final LinearLayoutCompat llCode;

  @NonNull
  public final LinearLayoutCompat llFlash;

  @NonNull
  public final LinearLayoutCompat llScan;

  @NonNull
  public final LinearLayoutCompat llScanRange;

  /**
   * CameraX preview view; the binding only stores the reference and starts no camera work itself.
   */
  @NonNull
  public final PreviewView prv;

  /**
   * Project overlay classes; the views under scan_bar_view and scan_qr_view must be instances of
   * these types, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ScannerBarCodeOverlayView scanBarView;

  @NonNull
  public final ScannerQrCodeOverlayView scanQrView;

  @NonNull
  public final AppCompatTextView tvBarCode;

  @NonNull
  public final AppCompatTextView tvCenter;

  @NonNull
  public final AppCompatTextView tvCrystal;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvQrCode;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final AppCompatTextView tvSample;

  @NonNull
  public final AppCompatTextView tvScanTips;

  @NonNull
  public final AppCompatTextView tvScanTitle;

  /**
   * An image view despite its prefix; it is looked up last in bind, so it is reported as missing
   * only if every earlier id was found.
   */
  @NonNull
  public final AppCompatImageView vBlank;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * Arguments are positional and many share a type, so reordering parameters here without
   * reordering the call in bind would still compile yet wire the wrong views, for example csBottom
   * and csScanQrCode swapped.
   */
  private FragmentCameraBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout csBottom,
      @NonNull ConstraintLayout csCorrectingHomeworkCenter,
      @NonNull ConstraintLayout csPhotoSolveCenter, @NonNull ConstraintLayout csScanBarCode,
      @NonNull ConstraintLayout csScanQrCode, @NonNull AppCompatImageView imgAlbum,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatTextView imgFlashLight,
      @NonNull AppCompatImageView imgPointBg, @NonNull AppCompatImageView imgTakePhoto,
      @NonNull AppCompatImageView ivScanBarAnimation,
      @NonNull AppCompatImageView ivScanQrAnimation,
      @NonNull AppCompatImageView ivScanQrAnimationCode, @NonNull LinearLayoutCompat llAction,
      @NonNull LinearLayoutCompat llAlbum, @NonNull LinearLayoutCompat llCode,
      @NonNull LinearLayoutCompat llFlash, @NonNull LinearLayoutCompat llScan,
      @NonNull LinearLayoutCompat llScanRange, @NonNull PreviewView prv,
      @NonNull ScannerBarCodeOverlayView scanBarView, @NonNull ScannerQrCodeOverlayView scanQrView,
      @NonNull AppCompatTextView tvBarCode, @NonNull AppCompatTextView tvCenter,
      @NonNull AppCompatTextView tvCrystal, @NonNull AppCompatTextView tvLeft,
      @NonNull AppCompatTextView tvQrCode, @NonNull AppCompatTextView tvRight,
      @NonNull AppCompatTextView tvSample, @NonNull AppCompatTextView tvScanTips,
      @NonNull AppCompatTextView tvScanTitle, @NonNull AppCompatImageView vBlank) {
    this.rootView = rootView;
    this.csBottom = csBottom;
    this.csCorrectingHomeworkCenter = csCorrectingHomeworkCenter;
    this.csPhotoSolveCenter = csPhotoSolveCenter;
    this.csScanBarCode = csScanBarCode;
    this.csScanQrCode = csScanQrCode;
    this.imgAlbum = imgAlbum;
    this.imgClose = imgClose;
    this.imgFlashLight = imgFlashLight;
    this.imgPointBg = imgPointBg;
    this.imgTakePhoto = imgTakePhoto;
    this.ivScanBarAnimation = ivScanBarAnimation;
    this.ivScanQrAnimation = ivScanQrAnimation;
    this.ivScanQrAnimationCode = ivScanQrAnimationCode;
    this.llAction = llAction;
    this.llAlbum = llAlbum;
    this.llCode = llCode;
    this.llFlash = llFlash;
    this.llScan = llScan;
    this.llScanRange = llScanRange;
    this.prv = prv;
    this.scanBarView = scanBarView;
    this.scanQrView = scanQrView;
    this.tvBarCode = tvBarCode;
    this.tvCenter = tvCenter;
    this.tvCrystal = tvCrystal;
    this.tvLeft = tvLeft;
    this.tvQrCode = tvQrCode;
    this.tvRight = tvRight;
    this.tvSample = tvSample;
    this.tvScanTips = tvScanTips;
    this.tvScanTitle = tvScanTitle;
    this.vBlank = vBlank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call; the covariant ConstraintLayout return type spares
    // callers a cast.
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attach; with no parent the
   * inflater cannot build LayoutParams for the root, so its layout_ attributes take effect only
   * once some container adds it.
   */
  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so the root gets
    // LayoutParams matching that parent's type. Attaching is then done by hand, so with
    // attachToParent true the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing it throws while the root already sits in
    // parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from fragment_camera and searches below it for the 32 ids.
   */
  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block is the single failure exit: the only way past its end is a break, because
    // success returns from inside it.
    missingId: {
      // id is set before each lookup so that at a break it still holds the id just tried; for
      // example, if cs_bottom exists but cs_correcting_homework_center does not, the second break
      // leaves id at that second value.
      id = R.id.cs_bottom;
      ConstraintLayout csBottom = ViewBindings.findChildViewById(rootView, id);
      if (csBottom == null) {
        break missingId;
      }

      id = R.id.cs_correcting_homework_center;
      ConstraintLayout csCorrectingHomeworkCenter = ViewBindings.findChildViewById(rootView, id);
      if (csCorrectingHomeworkCenter == null) {
        break missingId;
      }

      id = R.id.cs_photo_solve_center;
      ConstraintLayout csPhotoSolveCenter = ViewBindings.findChildViewById(rootView, id);
      if (csPhotoSolveCenter == null) {
        break missingId;
      }

      id = R.id.cs_scan_bar_code;
      ConstraintLayout csScanBarCode = ViewBindings.findChildViewById(rootView, id);
      if (csScanBarCode == null) {
        break missingId;
      }

      id = R.id.cs_scan_qr_code;
      ConstraintLayout csScanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (csScanQrCode == null) {
        break missingId;
      }

      id = R.id.img_album;
      AppCompatImageView imgAlbum = ViewBindings.findChildViewById(rootView, id);
      if (imgAlbum == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_flash_light;
      AppCompatTextView imgFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (imgFlashLight == null) {
        break missingId;
      }

      id = R.id.img_point_bg;
      AppCompatImageView imgPointBg = ViewBindings.findChildViewById(rootView, id);
      if (imgPointBg == null) {
        break missingId;
      }

      id = R.id.img_take_photo;
      AppCompatImageView imgTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgTakePhoto == null) {
        break missingId;
      }

      id = R.id.iv_scan_bar_animation;
      AppCompatImageView ivScanBarAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivScanBarAnimation == null) {
        break missingId;
      }

      id = R.id.iv_scan_qr_animation;
      AppCompatImageView ivScanQrAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivScanQrAnimation == null) {
        break missingId;
      }

      id = R.id.iv_scan_qr_animation_code;
      AppCompatImageView ivScanQrAnimationCode = ViewBindings.findChildViewById(rootView, id);
      if (ivScanQrAnimationCode == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayoutCompat llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_album;
      LinearLayoutCompat llAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayoutCompat llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_flash;
      LinearLayoutCompat llFlash = ViewBindings.findChildViewById(rootView, id);
      if (llFlash == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      LinearLayoutCompat llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.ll_scan_range;
      LinearLayoutCompat llScanRange = ViewBindings.findChildViewById(rootView, id);
      if (llScanRange == null) {
        break missingId;
      }

      // If prv is missing, every lookup before it has succeeded, but the error names prv only;
      // later missing ids are never reported in the same failure.
      id = R.id.prv;
      PreviewView prv = ViewBindings.findChildViewById(rootView, id);
      if (prv == null) {
        break missingId;
      }

      id = R.id.scan_bar_view;
      ScannerBarCodeOverlayView scanBarView = ViewBindings.findChildViewById(rootView, id);
      if (scanBarView == null) {
        break missingId;
      }

      id = R.id.scan_qr_view;
      ScannerQrCodeOverlayView scanQrView = ViewBindings.findChildViewById(rootView, id);
      if (scanQrView == null) {
        break missingId;
      }

      id = R.id.tv_bar_code;
      AppCompatTextView tvBarCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarCode == null) {
        break missingId;
      }

      id = R.id.tv_center;
      AppCompatTextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_crystal;
      AppCompatTextView tvCrystal = ViewBindings.findChildViewById(rootView, id);
      if (tvCrystal == null) {
        break missingId;
      }

      id = R.id.tv_left;
      AppCompatTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_qr_code;
      AppCompatTextView tvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCode == null) {
        break missingId;
      }

      id = R.id.tv_right;
      AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_sample;
      AppCompatTextView tvSample = ViewBindings.findChildViewById(rootView, id);
      if (tvSample == null) {
        break missingId;
      }

      id = R.id.tv_scan_tips;
      AppCompatTextView tvScanTips = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTips == null) {
        break missingId;
      }

      id = R.id.tv_scan_title;
      AppCompatTextView tvScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTitle == null) {
        break missingId;
      }

      id = R.id.v_blank;
      AppCompatImageView vBlank = ViewBindings.findChildViewById(rootView, id);
      if (vBlank == null) {
        break missingId;
      }

      // The cast on rootView relies on the layout root being a ConstraintLayout, and the argument
      // list must follow the constructor's parameter order one for one.
      return new FragmentCameraBinding((ConstraintLayout) rootView, csBottom,
          csCorrectingHomeworkCenter, csPhotoSolveCenter, csScanBarCode, csScanQrCode, imgAlbum,
          imgClose, imgFlashLight, imgPointBg, imgTakePhoto, ivScanBarAnimation, ivScanQrAnimation,
          ivScanQrAnimationCode, llAction, llAlbum, llCode, llFlash, llScan, llScanRange, prv,
          scanBarView, scanQrView, tvBarCode, tvCenter, tvCrystal, tvLeft, tvQrCode, tvRight,
          tvSample, tvScanTips, tvScanTitle, vBlank);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so the message names the view readably rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null is what lets every field and the return value be
    // marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
