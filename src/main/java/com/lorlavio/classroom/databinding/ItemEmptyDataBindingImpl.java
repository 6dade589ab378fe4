/*
 * Concrete binding for item_empty_data. It collects the layout's views into an array in a single
 * walk of the tree and passes them to the parent constructor. It records whether a rebind is
 * pending in one dirty-flag word. The layout has no variables or observable fields, so
 * executeBindings writes nothing to the views and only clears the flags.
 */
package com.lorlavio.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public class ItemEmptyDataBindingImpl extends ItemEmptyDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is not listed here and holds the
    // root, which the constructor passes on as container.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_empty, 1);
    sViewsWithIds.put(R.id.tv_empty_tips, 2);
    sViewsWithIds.put(R.id.tv_action, 3);
    sViewsWithIds.put(R.id.ll_white_btn, 4);
    sViewsWithIds.put(R.id.tv_head_name, 5);
  }

  public ItemEmptyDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array length 6 covers slot 0 for the root plus the five ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemEmptyDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    // Clears the root's plain tag, which mapBindings read to locate it. setRootTag then records
    // this binding on the root view.
    this.container.setTag(null);
    setRootTag(root);
    // Replaces the field's all-ones initial value with 1 and requests the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field is tracked and a change never causes a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * A set bit means work is pending, and only bit 0 is ever set. Every method that reads or writes
   * it holds the instance lock.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
