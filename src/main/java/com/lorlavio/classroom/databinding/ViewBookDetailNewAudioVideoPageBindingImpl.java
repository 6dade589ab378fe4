/*
 * Backs the audio-video page: a static table maps the included sticky bar and nine id'd views to
 * slots in an array of 11, which mapBindings fills from the root and the constructor casts into
 * the fields. The sticky bar is the one observed field; its changes set a dirty bit, and
 * executeBindings clears the bits and pushes pending work into it, while invalidation and
 * lifecycle calls are forwarded too.
 */
package com.lorlavio.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.BR;
import com.lorlavio.classroom.R;

public class ViewBookDetailNewAudioVideoPageBindingImpl extends ViewBookDetailNewAudioVideoPageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root; the include entry says the sticky bar layout under the root fills slot
    // 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
        new String[] {"view_book_detail_new_audio_video_sticky_bar"},
        new int[] {1},
        new int[] {com.lorlavio.classroom.R.layout.view_book_detail_new_audio_video_sticky_bar});
    sViewsWithIds = new SparseIntArray();
    // Each id maps to a slot index; e.g. a view with id v_bg lands in bindings[2] and becomes vBg.
    sViewsWithIds.put(R.id.v_bg, 2);
    sViewsWithIds.put(R.id.iv_bg_image, 3);
    sViewsWithIds.put(R.id.v_top_inset, 4);
    sViewsWithIds.put(R.id.rv_audio_video, 5);
    sViewsWithIds.put(R.id.tv_last_study, 6);
    sViewsWithIds.put(R.id.fl_range_overlay, 7);
    sViewsWithIds.put(R.id.v_range_overlay_bg, 8);
    sViewsWithIds.put(R.id.cl_range_popup, 9);
    sViewsWithIds.put(R.id.rv_range, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ViewBookDetailNewAudioVideoPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ViewBookDetailNewAudioVideoPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: the sticky bar is watched as local field 0.
    super(bindingComponent, root, 1
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
      , (android.widget.FrameLayout) bindings[7]
      , (android.widget.ImageView) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (androidx.recyclerview.widget.RecyclerView) bindings[10]
      , (com.lorlavio.classroom.databinding.ViewBookDetailNewAudioVideoStickyBarBinding) bindings[1]
      , (android.widget.TextView) bindings[6]
      , (android.view.View) bindings[2]
      , (android.view.View) bindings[8]
      , (android.view.View) bindings[4]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registers the nested binding so its changes reach onFieldChange as field 0.
    setContainedBinding(this.stickyBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs the flags with bit 1, which the flag table maps to null; any
        // nonzero value makes hasPendingBindings true until executeBindings.
        mDirtyFlags = 0x2L;
    }
    stickyBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (stickyBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the sticky bar's observations follow the same lifecycle.
    stickyBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeStickyBar((com.lorlavio.classroom.databinding.ViewBookDetailNewAudioVideoStickyBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStickyBar(ViewBookDetailNewAudioVideoStickyBarBinding StickyBar, int fieldId) {
    // Only whole-binding change events mark bit 0; other field ids return false and leave the
    // flags alone.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared under the lock before the sticky bar runs, so a change arriving during
      // execution sets a bit again and is picked up on the next pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(stickyBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): stickyBar
      flag 1 (0x2L): null
    flag mapping end*/
}
