/*
 * Fills PopupVipAnnualCardAnimBinding for popup_vip_annual_card_anim. It uses a table from view id
 * to slot number to collect the views of an inflated tree into a seven-slot array, and passes
 * those slots to the parent constructor. The layout has no variables and no observed fields, so
 * the binding only tracks one dirty flag under this object's lock. invalidateAll sets that flag
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * set.
 */
package com.lorlavio.classroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public class PopupVipAnnualCardAnimBindingImpl extends PopupVipAnnualCardAnimBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The table has no entry for slot 0, which holds the root view. Here the root becomes
   * clPopupContent, not clAnimContainer.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.clAnimContainer, 1);
    sViewsWithIds.put(R.id.pagView, 2);
    sViewsWithIds.put(R.id.llCountDown, 3);
    sViewsWithIds.put(R.id.tvCountDown, 4);
    sViewsWithIds.put(R.id.ivClose, 5);
    sViewsWithIds.put(R.id.tvExit, 6);
  }

  public PopupVipAnnualCardAnimBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root plus the six ids in the table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private PopupVipAnnualCardAnimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are assigned by view. For example, ivClose, the third parameter, reads bindings[5]
    // because R.id.ivClose maps to 5.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
        , (org.libpag.PAGView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
    // clPopupContent is the root view, so this call clears the tag the root carried for mapping
    // before setRootTag records this binding on it.
    this.clPopupContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 1 is used. requestRebind then schedules executeBindings, which clears the bit.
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
    // The layout declares no variables, so this method stores nothing and returns true for every
    // variableId.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this method never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // No views take values from expressions, so the only work is to mark the binding clean.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
