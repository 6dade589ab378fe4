/*
 * Binds the fragment_note layout, rooted in a FrameLayout, to seven required views: two images, a
 * title container, two ShadowLayout views, a RecyclerView and a ViewPager. The inflate overloads
 * inflate the layout and pass its root to bind. bind resolves the ids one after another in a fixed
 * order and stops at the first one that is absent. The resulting object only holds references: it
 * registers no listeners and changes no view, so callers configure the views themselves.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

/** View binding for fragment_note (written to match the other generated bindings). */
public final class FragmentNoteBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageBlurry;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clNoteTitle;

  @NonNull
  public final com.lihang.ShadowLayout slExit;

  @NonNull
  public final com.lihang.ShadowLayout slReadClose;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icImmerseRead;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvNote;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  private FragmentNoteBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.appcompat.widget.AppCompatImageView imageBlurry, @NonNull androidx.constraintlayout.widget.ConstraintLayout clNoteTitle, @NonNull com.lihang.ShadowLayout slExit, @NonNull com.lihang.ShadowLayout slReadClose, @NonNull androidx.appcompat.widget.AppCompatImageView icImmerseRead, @NonNull androidx.recyclerview.widget.RecyclerView rvNote, @NonNull androidx.viewpager.widget.ViewPager viewPager) {
    this.rootView = rootView;
    this.imageBlurry = imageBlurry;
    this.clNoteTitle = clNoteTitle;
    this.slExit = slExit;
    this.slReadClose = slReadClose;
    this.icImmerseRead = icImmerseRead;
    this.rvNote = rvNote;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind needs; the manual
    // addView then attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order image_blurry, cl_note_title, sl_exit, sl_read_close,
    // ic_immerse_read, rv_note, view_pager. If sl_exit and rv_note are both missing, only sl_exit
    // is reported, because the block is left at the first null.
    missingId: {
      id = R.id.image_blurry;
      androidx.appcompat.widget.AppCompatImageView imageBlurry = ViewBindings.findChildViewById(rootView, id);
      if (imageBlurry == null) {
        break missingId;
      }

      id = R.id.cl_note_title;
      androidx.constraintlayout.widget.ConstraintLayout clNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (clNoteTitle == null) {
        break missingId;
      }

      id = R.id.sl_exit;
      com.lihang.ShadowLayout slExit = ViewBindings.findChildViewById(rootView, id);
      if (slExit == null) {
        break missingId;
      }

      id = R.id.sl_read_close;
      com.lihang.ShadowLayout slReadClose = ViewBindings.findChildViewById(rootView, id);
      if (slReadClose == null) {
        break missingId;
      }

      id = R.id.ic_immerse_read;
      androidx.appcompat.widget.AppCompatImageView icImmerseRead = ViewBindings.findChildViewById(rootView, id);
      if (icImmerseRead == null) {
        break missingId;
      }

      id = R.id.rv_note;
      androidx.recyclerview.widget.RecyclerView rvNote = ViewBindings.findChildViewById(rootView, id);
      if (rvNote == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // This is the ViewPager widget, not ViewPager2, so the view declared under view_pager must
      // be of that class or the assignment fails at runtime.
      androidx.viewpager.widget.ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every argument here is already known to be non-null, which the @NonNull fields rely on.
      // The root cast requires the layout root to be a FrameLayout.
      return new FragmentNoteBinding((android.widget.FrameLayout) rootView, imageBlurry, clNoteTitle, slExit, slReadClose, icImmerseRead, rvNote, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
