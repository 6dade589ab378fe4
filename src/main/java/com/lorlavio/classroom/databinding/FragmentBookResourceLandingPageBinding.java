/*
 * Binds the single LandingPageView of the book resource landing page layout under its
 * ConstraintLayout root. inflate builds the tree from R.layout.fragment_book_resource_landing_page
 * and hands it to bind. bind looks up landingPageView and throws with its resource name if it is
 * absent, so every binding holds a non-null view.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.LandingPageView;

@SuppressWarnings("unused")
public final class FragmentBookResourceLandingPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LandingPageView landingPageView;

  private FragmentBookResourceLandingPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LandingPageView landingPageView) {
    this.rootView = rootView;
    this.landingPageView = landingPageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookResourceLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookResourceLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; attaching happens next and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_book_resource_landing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookResourceLandingPageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      // With only one lookup, the exception below can only name this id.
      id = R.id.landingPageView;
      LandingPageView landingPageView = ViewBindings.findChildViewById(rootView, id);
      if (landingPageView == null) {
        break missingId;
      }

      // The root cast happens here; a root of another class throws ClassCastException rather than
      // the missing-view error.
      return new FragmentBookResourceLandingPageBinding((ConstraintLayout) rootView,
          landingPageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
