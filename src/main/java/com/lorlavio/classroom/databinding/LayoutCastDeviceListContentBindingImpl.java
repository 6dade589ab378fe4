/*
 * Implements the cast-device list content binding. mapBindings walks the root view and fills a
 * five-slot array, the root at slot 0 and the four id-mapped views at slots 1 to 4. The private
 * constructor then casts those slots into the parent's fields and tags the root with this binding.
 * With no variables or observed fields, the dirty flag only signals a pending pass that does
 * nothing but reset it.
 */
package com.lorlavio.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.refactor.widget.XRecyclerView;

public class LayoutCastDeviceListContentBindingImpl extends LayoutCastDeviceListContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The numbers chosen here decide which array slot each cast in the private constructor reads.
    sViewsWithIds.put(R.id.rvDevice, 1);
    sViewsWithIds.put(R.id.llSearchContinue, 2);
    sViewsWithIds.put(R.id.ivSmallLoading, 3);
    sViewsWithIds.put(R.id.tvLoadingTips, 4);
  }

  public LayoutCastDeviceListContentBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root at 0, plus the four ids mapped to 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LayoutCastDeviceListContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the superclass parameter order, not slot order, so they read slots 3, 2, 1, 0,
    // 4. For example, ivSmallLoading reads slot 3 because R.id.ivSmallLoading is mapped to 3, and
    // scrollContent reads slot 0, the root.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[3]
        , (LinearLayout) bindings[2]
        , (XRecyclerView) bindings[1]
        , (NestedScrollView) bindings[0]
        , (AppCompatTextView) bindings[4]
        );
    // Clears the root's tag before setRootTag stores this binding on it.
    this.scrollContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single flag bit used here and asks for a rebind. Called from the constructor,
        // so a pass is always pending right after construction.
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
    // No variables exist in this layout; the arguments are not used, and every call returns true.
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
      // Only resets the flags, which turns hasPendingBindings back to false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
