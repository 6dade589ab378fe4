/*
 * Builds the cast-device popup binding from an inflated root by filling an eight-slot array. Slot
 * 0 is the ShadowLayout root and slot 1 a ConstraintLayout that hosts three included layouts, in
 * slots 2 to 4. Slots 5 to 7 hold views found by ID. The binding declares no variables of its own.
 * Its dirty flags record changes reported by the three included bindings, plus a bit for a full
 * invalidate. Each rebind clears them and runs the included bindings in turn. invalidateAll,
 * setLifecycleOwner and hasPendingBindings each reach down into all three includes, so the nested
 * bindings stay in step with this one.
 */
package com.lorlavio.classroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public class PopupCastDeviceListBindingImpl extends PopupCastDeviceListBinding {

    /**
     * Describes the includes under slot 1. The name, slot and layout arrays line up by position,
     * so layout_cast_device_empty goes to slot 4. The 8 matches the slot count given to
     * mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_cast_device_loading", "layout_cast_device_list_content", "layout_cast_device_empty"},
            new int[] {2, 3, 4},
            new int[] {com.lorlavio.classroom.R.layout.layout_cast_device_loading,
                com.lorlavio.classroom.R.layout.layout_cast_device_list_content,
                com.lorlavio.classroom.R.layout.layout_cast_device_empty});
        // Views located by ID rather than by binding tag, each with its slot: help text 5, title
        // 6, close icon 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_help, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.iv_close, 7);
    }
    /**
     * The ConstraintLayout from slot 1 that hosts the includes. It is kept only so its tag can be
     * cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public PopupCastDeviceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy and fills an eight-element array, one entry per
        // indexed view or included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PopupCastDeviceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, one per include, match the ids 0 to 2 handled in onFieldChange. Indices
        // follow the static tables: includeLoading is slot 2, includeScrollContent 3, includeEmpty
        // 4 and ivClose 7.
        super(bindingComponent, root, 3
            , (com.lihang.ShadowLayout) bindings[0]
            , (com.lorlavio.classroom.databinding.LayoutCastDeviceEmptyBinding) bindings[4]
            , (com.lorlavio.classroom.databinding.LayoutCastDeviceLoadingBinding) bindings[2]
            , (com.lorlavio.classroom.databinding.LayoutCastDeviceListContentBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the tags used to find these views while mapping.
        this.container.setTag(null);
        // Marks each included binding as contained by this one, so its rebinds are driven from
        // this binding's pass.
        setContainedBinding(this.includeEmpty);
        setContainedBinding(this.includeLoading);
        setContainedBinding(this.includeScrollContent);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding, so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-rebind bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit reserved for a full rebind. Each include is then invalidated too,
                // and requestRebind schedules executeBindings.
                mDirtyFlags = 0x8L;
        }
        includeLoading.invalidateAll();
        includeScrollContent.invalidateAll();
        includeEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLoading.hasPendingBindings()) {
            return true;
        }
        if (includeScrollContent.hasPendingBindings()) {
            return true;
        }
        if (includeEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeLoading.setLifecycleOwner(lifecycleOwner);
        includeScrollContent.setLifecycleOwner(lifecycleOwner);
        includeEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLoading((com.lorlavio.classroom.databinding.LayoutCastDeviceLoadingBinding) object, fieldId);
            case 1 :
                return onChangeIncludeEmpty((com.lorlavio.classroom.databinding.LayoutCastDeviceEmptyBinding) object, fieldId);
            case 2 :
                return onChangeIncludeScrollContent((com.lorlavio.classroom.databinding.LayoutCastDeviceListContentBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true. Any other field id of the loading binding is
     * ignored.
     */
    private boolean onChangeIncludeLoading(com.lorlavio.classroom.databinding.LayoutCastDeviceLoadingBinding IncludeLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for loading, but sets bit 0x2 for the empty-state binding.
     */
    private boolean onChangeIncludeEmpty(com.lorlavio.classroom.databinding.LayoutCastDeviceEmptyBinding IncludeEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule again, setting bit 0x4 for the list-content binding.
     */
    private boolean onChangeIncludeScrollContent(com.lorlavio.classroom.databinding.LayoutCastDeviceListContentBinding IncludeScrollContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeLoading);
        executeBindingsOn(includeScrollContent);
        executeBindingsOn(includeEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLoading
        flag 1 (0x2L): includeEmpty
        flag 2 (0x4L): includeScrollContent
        flag 3 (0x8L): null
    flag mapping end*/
}
