/*
 * Supplies the concrete binding for item_book_detail_new_audio_media. A static table gives each
 * child id a slot from 1 to 12, and mapBindings walks the inflated tree into a 13-slot array whose
 * slot 0 is the root FrameLayout. The private constructor casts each slot into the matching
 * base-class field. The layout declares no variables, so setVariable returns true for any id,
 * onFieldChange always returns false, and executeBindings only clears the dirty flag that
 * invalidateAll sets.
 */
package com.lorlavio.classroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public class ItemBookDetailNewAudioMediaBindingImpl extends ItemBookDetailNewAudioMediaBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view id to array slot; the 13 passed to mapBindings is twelve entries plus slot 0
        // for the root, e.g. tv_title lands in slot 5 and becomes the tvTitle argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_container, 1);
        sViewsWithIds.put(R.id.tv_index, 2);
        sViewsWithIds.put(R.id.play_animation_view, 3);
        sViewsWithIds.put(R.id.btn_vip_tag, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.ll_duration, 6);
        sViewsWithIds.put(R.id.iv_duration, 7);
        sViewsWithIds.put(R.id.tv_duration, 8);
        sViewsWithIds.put(R.id.fl_action, 9);
        sViewsWithIds.put(R.id.iv_play, 10);
        sViewsWithIds.put(R.id.iv_lock, 11);
        sViewsWithIds.put(R.id.tv_last_study, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemBookDetailNewAudioMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemBookDetailNewAudioMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the local field count, since nothing is observed; the slots follow the base
        // constructor's parameter order, not the table, so btn_vip_tag's slot 4 comes first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag before setRootTag records this binding on the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks everything stale; requestRebind then schedules a pass that ends in
                // executeBindings.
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

    /**
     * No variables exist, so the id and value are ignored and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to zero makes hasPendingBindings false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
