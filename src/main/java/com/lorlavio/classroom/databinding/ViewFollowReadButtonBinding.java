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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlavio.classroom.R;

/**
 * A view binding class for the layout {@code view_follow_read_button.xml}.
 */
public final class ViewFollowReadButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A view binding field for a view with the id {@code defaultAnim}.
   */
  @NonNull
  public final LottieAnimationView defaultAnim;

  /**
   * A view binding field for a view with the id {@code ivIcon}.
   */
  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * A view binding field for a view with the id {@code ll_microphone_btn}.
   */
  @NonNull
  public final FrameLayout llMicrophoneBtn;

  /**
   * A view binding field for a view with the id {@code tv_desc}.
   */
  @NonNull
  public final AppCompatTextView tvDesc;

  private ViewFollowReadButtonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LottieAnimationView defaultAnim, @NonNull AppCompatImageView ivIcon,
      @NonNull FrameLayout llMicrophoneBtn, @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.defaultAnim = defaultAnim;
    this.ivIcon = ivIcon;
    this.llMicrophoneBtn = llMicrophoneBtn;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFollowReadButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFollowReadButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached here; attaching later through addView keeps bind working on the same root.
    View root = inflater.inflate(R.layout.view_follow_read_button, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All four children are required; a layout variant lacking any of them throws with that child's
   * name.
   */
  @NonNull
  public static ViewFollowReadButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.defaultAnim;
      LottieAnimationView defaultAnim = ViewBindings.findChildViewById(rootView, id);
      if (defaultAnim == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_microphone_btn;
      FrameLayout llMicrophoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (llMicrophoneBtn == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat.
      return new ViewFollowReadButtonBinding((LinearLayoutCompat) rootView, defaultAnim, ivIcon,
          llMicrophoneBtn, tvDesc);
    }
    // Reached only by a break, so id is always the id of the child just looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
