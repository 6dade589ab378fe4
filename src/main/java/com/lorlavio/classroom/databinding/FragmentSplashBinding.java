/*
 * Binds fragment_splash, whose root is a ConstraintLayout holding a single launch image, to typed
 * fields. Both inflate overloads inflate without attaching, add the root to the parent themselves
 * when asked, and then call bind. bind looks up image_launch and throws a NullPointerException
 * naming that id if it is absent.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageLaunch;

  /**
   * Private, so instances come only from bind, after image_launch has been found.
   */
  private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageLaunch) {
    this.rootView = rootView;
    this.imageLaunch = imageLaunch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done separately below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.image_launch;
      // The result is assigned as AppCompatImageView, so a view of another class with this id
      // raises a ClassCastException instead of the missing-view error.
      AppCompatImageView imageLaunch = ViewBindings.findChildViewById(rootView, id);
      if (imageLaunch == null) {
        break missingId;
      }

      // The cast requires the root of fragment_splash to be a ConstraintLayout.
      return new FragmentSplashBinding((ConstraintLayout) rootView, imageLaunch);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
