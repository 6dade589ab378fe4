/*
 * Completes the study-center binding. It resolves every view of the layout in one pass, feeds them
 * to the abstract parent's constructor, and then runs the dirty-flag cycle that ViewDataBinding
 * expects. sViewsWithIds tells mapBindings which slot of the result array each view id goes into,
 * and the constructor reads the fields back out of those slots. The layout declares no variables
 * or observed fields, so a rebind only clears the dirty flag and sets nothing on the views.
 */
package com.lorlavio.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public class ItemVideoStudyCenterBindingImpl extends ItemVideoStudyCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root view and the twenty-two child ids take slots 1 to 22,
        // which is why mapBindings is asked for 23 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_bg, 1);
        sViewsWithIds.put(R.id.cs_content, 2);
        sViewsWithIds.put(R.id.img_video_cover, 3);
        sViewsWithIds.put(R.id.img_free_lable, 4);
        sViewsWithIds.put(R.id.tvVipTag, 5);
        sViewsWithIds.put(R.id.csDiscount, 6);
        sViewsWithIds.put(R.id.slDiscountTag, 7);
        sViewsWithIds.put(R.id.tvDiscountTag, 8);
        sViewsWithIds.put(R.id.slDiscountDetail, 9);
        sViewsWithIds.put(R.id.tvDiscountDetail, 10);
        sViewsWithIds.put(R.id.tv_video_name, 11);
        sViewsWithIds.put(R.id.ll_lable_content, 12);
        sViewsWithIds.put(R.id.tv_study, 13);
        sViewsWithIds.put(R.id.tv_document, 14);
        sViewsWithIds.put(R.id.rv_rating, 15);
        sViewsWithIds.put(R.id.tv_difficultyLevel, 16);
        sViewsWithIds.put(R.id.cs_bottom, 17);
        sViewsWithIds.put(R.id.tv_video_num, 18);
        sViewsWithIds.put(R.id.tv_study_count, 19);
        sViewsWithIds.put(R.id.nest, 20);
        sViewsWithIds.put(R.id.rv_video, 21);
        sViewsWithIds.put(R.id.img_own, 22);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemVideoStudyCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[] of length 23, indexed by the slot numbers above, with
        // the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ItemVideoStudyCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so slots are read out of
        // sequence: csBottom comes first from slot 17, csContent from slot 2, and vBg last from
        // slot 1. The 0 passed as the local field count matches the absence of observed fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (com.lorlavio.classroom.refactor.widget.NestedScrollableHost) bindings[20]
            , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[15]
            , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[21]
            , (com.lihang.ShadowLayout) bindings[9]
            , (com.lihang.ShadowLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            );
        this.mDirtyFlags = -1L;
        // Slot 0 holds the layout root, kept here typed as ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it; setRootTag then associates the root
        // view with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag changes in these methods happen under this lock; requestRebind runs after the
        // lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so nothing is stored and any id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no fields are observed, so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to the views; a rebind only clears the flag, which makes
        // hasPendingBindings return false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
