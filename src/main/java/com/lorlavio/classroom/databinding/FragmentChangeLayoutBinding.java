/*
 * Binds the fragment_change_layout layout: a ConstraintLayout root holding a button, an EditText
 * and a text view, each reached through a final field. inflate inflates the layout, adds it to
 * parent only when asked, then calls bind, which looks up the three ids in order and throws,
 * naming the first that is missing.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

public final class FragmentChangeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnToFlutter;

  /**
   * A plain platform EditText, not the AppCompat variant used for the other two views, so bind
   * needs an EditText or a subclass under id et.
   */
  @NonNull
  public final EditText et;

  @NonNull
  public final AppCompatTextView tvMain;

  private FragmentChangeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnToFlutter, @NonNull EditText et,
      @NonNull AppCompatTextView tvMain) {
    this.rootView = rootView;
    this.btnToFlutter = btnToFlutter;
    this.et = et;
    this.tvMain = tvMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_change_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_to_flutter;
      AppCompatButton btnToFlutter = ViewBindings.findChildViewById(rootView, id);
      if (btnToFlutter == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.tv_main;
      AppCompatTextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentChangeLayoutBinding((ConstraintLayout) rootView, btnToFlutter, et, tvMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
