/*
 * Binds the four views of the book resource material layout to typed fields: an empty-state
 * ConstraintLayout and LinearLayoutCompat, an ORecyclerView and a tips text view. inflate builds
 * the tree from R.layout.fragment_book_resource_material and passes it to bind. bind resolves each
 * id in order and either returns a binding with every field non-null or throws with the first id
 * not found.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.widget.ORecyclerView;

@SuppressWarnings("unused")
public final class FragmentBookResourceMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csEmpty;

  @NonNull
  public final LinearLayoutCompat llEmpty;

  @NonNull
  public final ORecyclerView rvResource;

  @NonNull
  public final AppCompatTextView tvEmptyTips;

  /**
   * Private and called only by bind, after every argument has been checked for null.
   */
  private FragmentBookResourceMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csEmpty, @NonNull LinearLayoutCompat llEmpty,
      @NonNull ORecyclerView rvResource, @NonNull AppCompatTextView tvEmptyTips) {
    this.rootView = rootView;
    this.csEmpty = csEmpty;
    this.llEmpty = llEmpty;
    this.rvResource = rvResource;
    this.tvEmptyTips = tvEmptyTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookResourceMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookResourceMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the new root; a given parent only supplies its layout parameters
    // until the explicit addView.
    View root = inflater.inflate(R.layout.fragment_book_resource_material, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookResourceMaterialBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.cs_empty;
      ConstraintLayout csEmpty = ViewBindings.findChildViewById(rootView, id);
      if (csEmpty == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayoutCompat llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      // Uses R.id.rv_resource, not the rvResource id of the list binding, although both fields
      // share a name.
      id = R.id.rv_resource;
      ORecyclerView rvResource = ViewBindings.findChildViewById(rootView, id);
      if (rvResource == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      AppCompatTextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      // The root cast can still throw ClassCastException here if the layout root is not a
      // ConstraintLayout.
      return new FragmentBookResourceMaterialBinding((ConstraintLayout) rootView, csEmpty, llEmpty,
          rvResource, tvEmptyTips);
    }
    // With ll_empty absent, the break leaves id at R.id.ll_empty and the message ends with its
    // resource name, even if rv_resource is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
