/*
 * Concrete binding for item_card_share: it maps the view tree once, fills the parent class's view
 * fields from the resulting array, and tracks rebinding through a single dirty-flag word. The
 * layout declares no variables or observables, so the rebind cycle only sets and clears that word.
 * invalidateAll marks it dirty and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero. Every access to the flag is synchronized on
 * the instance.
 */
package com.lorlavio.classroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public class ItemCardShareBindingImpl extends ItemCardShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each id-bearing view's resource id to its slot in the bindings array, and mapBindings
     * uses it to place each view it finds. Slot 0 is not listed here because it holds the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cs_top, 1);
        sViewsWithIds.put(R.id.img_avatar, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.ll_top, 4);
        sViewsWithIds.put(R.id.tv_sign_name, 5);
        sViewsWithIds.put(R.id.tv_task_num, 6);
        sViewsWithIds.put(R.id.tv_promotion, 7);
        sViewsWithIds.put(R.id.ll_post_news, 8);
        sViewsWithIds.put(R.id.cs_top_content, 9);
        sViewsWithIds.put(R.id.tv_tips, 10);
        sViewsWithIds.put(R.id.tv_study_day, 11);
        sViewsWithIds.put(R.id.tv_time, 12);
        sViewsWithIds.put(R.id.cs_content, 13);
        sViewsWithIds.put(R.id.iv_blur_bg, 14);
        sViewsWithIds.put(R.id.ll_today_complete, 15);
        sViewsWithIds.put(R.id.tv_today_complete, 16);
        sViewsWithIds.put(R.id.v_line_left, 17);
        sViewsWithIds.put(R.id.ll_today_duration, 18);
        sViewsWithIds.put(R.id.tv_complete_duration, 19);
        sViewsWithIds.put(R.id.v_line_right, 20);
        sViewsWithIds.put(R.id.ll_accumulate, 21);
        sViewsWithIds.put(R.id.tv_accumulation_complete, 22);
        sViewsWithIds.put(R.id.cs_image, 23);
        sViewsWithIds.put(R.id.img_task, 24);
        sViewsWithIds.put(R.id.cs_bottom, 25);
        sViewsWithIds.put(R.id.img_qr, 26);
        sViewsWithIds.put(R.id.img_zy, 27);
        sViewsWithIds.put(R.id.tv_title, 28);
    }

    public ItemCardShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 29 slots, one for the root and one for each of the 28 entries in
        // sViewsWithIds, then fills them by walking root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ItemCardShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields and casts the mapped views in the parent constructor's
        // parameter order. For example, csBottom comes from slot 25 because cs_bottom was mapped
        // to 25 above.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[26]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (net.center.blurview.ShapeBlurView) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[20]
            );
        // Clears the tag on the root view, and setRootTag then associates this binding with root.
        // invalidateAll schedules the first binding pass.
        this.csRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since bit 0 is the only flag this layout uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a pass was requested and executeBindings has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so nothing is stored and the method returns true for
        // every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a binding pass consists only of clearing the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
