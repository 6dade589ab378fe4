/*
 * Fills PopupUogradeNextGradeBinding for the popup_uograde_next_grade layout. It uses a table from
 * view id to slot number to collect the views of an inflated tree into a seven-slot array, and
 * passes those slots to the parent constructor. The layout declares no variables and no observed
 * fields. For that reason a rebind only clears the dirty flag: invalidateAll sets the flag and
 * schedules a rebind, executeBindings resets it to zero, and hasPendingBindings reads it. Every
 * access to the flag happens under this object's lock.
 */
package com.lorlavio.classroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public class PopupUogradeNextGradeBindingImpl extends PopupUogradeNextGradeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The table has no entry for slot 0. The root view fills that slot, and it becomes clRoot.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ivTopBg, 1);
    sViewsWithIds.put(R.id.llUpgradeContent, 2);
    sViewsWithIds.put(R.id.tvStayGrade, 3);
    sViewsWithIds.put(R.id.tvUpgrade, 4);
    sViewsWithIds.put(R.id.llNoGradeContent, 5);
    sViewsWithIds.put(R.id.rvContent, 6);
  }

  public PopupUogradeNextGradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the slot count: the root plus the six ids in the table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private PopupUogradeNextGradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are matched to parameters by view, not by index. For example, llNoGradeContent is the
    // third parameter but reads bindings[5], because R.id.llNoGradeContent maps to 5 in the table.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
        , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    // Clears the tag that the root view carried for mapping. setRootTag then records this binding
    // on root, so a later bind call on the same view can find it.
    this.clRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 is the only flag this binding uses. Setting it and then calling requestRebind
        // schedules executeBindings.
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
    // The layout defines no variables. This method stores nothing, and it reports true for any
    // variableId it receives.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no view properties to write. Resetting the flag to zero makes hasPendingBindings
    // return false until the next invalidateAll.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
