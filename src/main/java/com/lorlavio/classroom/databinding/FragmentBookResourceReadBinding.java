/*
 * Binds the fragment_book_resource_read layout, which has a ConstraintLayout root, to four typed
 * fields: an ORecyclerView and the containers and text of an empty-state area. inflate hands the
 * new root to bind, which finds each child by ID and either returns a holder with every field set
 * or throws naming the first ID it could not find.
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

public final class FragmentBookResourceReadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csEmpty;

  @NonNull
  public final LinearLayoutCompat llEmpty;

  @NonNull
  public final ORecyclerView rvRead;

  @NonNull
  public final AppCompatTextView tvEmptyTips;

  private FragmentBookResourceReadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csEmpty, @NonNull LinearLayoutCompat llEmpty,
      @NonNull ORecyclerView rvRead, @NonNull AppCompatTextView tvEmptyTips) {
    this.rootView = rootView;
    this.csEmpty = csEmpty;
    this.llEmpty = llEmpty;
    this.rvRead = rvRead;
    this.tvEmptyTips = tvEmptyTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookResourceReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller must add getRoot to a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookResourceReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so the value passed to bind is the layout's own root
    // and not parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_book_resource_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookResourceReadBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    // Lookups run in the order cs_empty, ll_empty, rv_read, tv_empty_tips; if ll_empty and
    // tv_empty_tips are both absent, the block stops at ll_empty and only that ID is reported.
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

      id = R.id.rv_read;
      ORecyclerView rvRead = ViewBindings.findChildViewById(rootView, id);
      if (rvRead == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      AppCompatTextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      // Only reached once all four lookups succeed; a root that is not a ConstraintLayout fails
      // this cast.
      return new FragmentBookResourceReadBinding((ConstraintLayout) rootView, csEmpty, llEmpty,
          rvRead, tvEmptyTips);
    }
    // id is the ID whose lookup returned null, named here so the exception points at the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
