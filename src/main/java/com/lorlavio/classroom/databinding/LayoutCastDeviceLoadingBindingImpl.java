/*
 * Implements the cast-device loading binding. mapBindings fills a two-slot array with the root
 * LinearLayout at slot 0 and the Lottie view at slot 1. The constructor casts those slots into the
 * parent's fields and stores this binding on the root. With no variables, the dirty flag only
 * marks a pending pass, and that pass just clears it.
 */
package com.lorlavio.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlavio.classroom.R;

public class LayoutCastDeviceLoadingBindingImpl extends LayoutCastDeviceLoadingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the animation view needs an id entry. Slot 0 is the root and is cast to LinearLayout
    // below.
    sViewsWithIds.put(R.id.ivLoading, 1);
  }

  public LayoutCastDeviceLoadingBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 slots: the root at 0 and ivLoading at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private LayoutCastDeviceLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The Lottie view comes from slot 1 and the root container from slot 0, matching the parameter
    // order of the superclass.
    super(bindingComponent, root, 0
        , (LottieAnimationView) bindings[1]
        , (LinearLayout) bindings[0]
        );
    // Clears the root's tag, after which setRootTag stores this binding on it.
    this.llSearchLoading.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones starting value with the single bit this binding uses, then
        // schedules a pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist here, so the arguments are not used and true is returned for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flags, so hasPendingBindings reports false afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
