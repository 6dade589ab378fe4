/*
 * Concrete binding for the home item view layout. The constructor asks mapBindings to collect the
 * layout's views into a five-slot array, using a static table from view ids to slots, and passes
 * the slots to the parent as typed fields. The binding has no variables and observes no fields.
 * Its only state is a dirty flag word: invalidateAll sets it, hasPendingBindings reports whether
 * it is non-zero, and executeBindings clears it.
 */
package com.lorlavio.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.google.android.material.imageview.ShapeableImageView;

public class HomeItemViewBindingImpl extends HomeItemViewBinding {
    /**
     * No included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills: iv_bg to 1, container to 2,
     * iv_image to 3, tv_title to 4. The private constructor reads the slots back with these same
     * indices.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.iv_image, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }

    /**
     * Starts as -1, so every bit is set and the binding counts as pending even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public HomeItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: index 0 plus the four ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HomeItemViewBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The casts must match the slot table: slot 2 becomes container, slot 1 ivBg, slot 3
        // ivImage, slot 0 parentContainer and slot 4 tvTitle. The leading 0 is the local field
        // count, as nothing here is observed.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (ShapeableImageView) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (FrameLayout) bindings[0]
            , (AppCompatTextView) bindings[4]
            );
        // Clears parentContainer's tag before setRootTag records this binding on the root.
        this.parentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit exists because there are no variables; setting it marks a
                // rebind as needed, and requestRebind then schedules one.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for any variable id and keeps nothing, since this binding has no
            // variables to assign.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields, no observed field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to copy into the views, so executing bindings only clears the dirty flags,
            // and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
