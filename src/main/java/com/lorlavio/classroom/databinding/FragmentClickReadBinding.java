/*
 * Gives typed access to the fragment_click_read layout: inflate loads the layout and, if asked,
 * adds it to a parent, then passes its root to bind. bind finds the one required child view and
 * wraps it in that child layout's own binding. If the child is absent, bind throws rather than
 * returning a partly filled object.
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

public final class FragmentClickReadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClickReadContentLayoutBinding clickReadLayout;

  private FragmentClickReadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClickReadContentLayoutBinding clickReadLayout) {
    this.rootView = rootView;
    this.clickReadLayout = clickReadLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClickReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClickReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the optional addView below does that, so
    // attachToParent true with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_click_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClickReadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.click_read_layout;
      View clickReadLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickReadLayout == null) {
        break missingId;
      }
      ClickReadContentLayoutBinding binding_clickReadLayout = ClickReadContentLayoutBinding.bind(clickReadLayout);

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new FragmentClickReadBinding((ConstraintLayout) rootView, binding_clickReadLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
