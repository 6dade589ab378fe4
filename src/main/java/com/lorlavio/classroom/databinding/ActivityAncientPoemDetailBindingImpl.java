/*
 * Binds activity_ancient_poem_detail without variables. mapBindings walks the inflated tree once
 * and fills a 26-slot array. Slot 0 is the root LinearLayout, and slots 1 to 25 come from the id
 * table in the static block. The private constructor casts those slots into the base class's
 * fields in slot order. The dirty-flag methods only track whether a rebind is pending;
 * executeBindings just clears the flag, because no expression reads any variable.
 */
package com.lorlavio.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.BR;
import com.lorlavio.classroom.R;

/** No variables: binds the views of activity_ancient_poem_detail by id and forwards to its included layouts. */
public class ActivityAncientPoemDetailBindingImpl extends ActivityAncientPoemDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the view's slot in the bindings array. For example, cl_bottom_action goes
        // to slot 1 and so becomes the first view argument. The table, the array size and the cast
        // order must change together.
        sViewsWithIds.put(R.id.cl_bottom_action, 1);
        sViewsWithIds.put(R.id.cl_immerse_read, 2);
        sViewsWithIds.put(R.id.clScore, 3);
        sViewsWithIds.put(R.id.iv_appreciation_cloud, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.ivContentBg, 6);
        sViewsWithIds.put(R.id.iv_explain_play, 7);
        sViewsWithIds.put(R.id.iv_origin_play, 8);
        sViewsWithIds.put(R.id.iv_read, 9);
        sViewsWithIds.put(R.id.iv_translate_cloud, 10);
        sViewsWithIds.put(R.id.ll_appreciation, 11);
        sViewsWithIds.put(R.id.ll_explain, 12);
        sViewsWithIds.put(R.id.ll_origin_article, 13);
        sViewsWithIds.put(R.id.llToolBar, 14);
        sViewsWithIds.put(R.id.ll_translate, 15);
        sViewsWithIds.put(R.id.main, 16);
        sViewsWithIds.put(R.id.rv_content, 17);
        sViewsWithIds.put(R.id.tvAppreciation, 18);
        sViewsWithIds.put(R.id.tvGoToRecite, 19);
        sViewsWithIds.put(R.id.tvPoemName, 20);
        sViewsWithIds.put(R.id.tv_score, 21);
        sViewsWithIds.put(R.id.tvScoreUnit, 22);
        sViewsWithIds.put(R.id.tvTranslate, 23);
        sViewsWithIds.put(R.id.tv_vip_tag, 24);
        sViewsWithIds.put(R.id.vActionTopBg, 25);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAncientPoemDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 must equal the root plus the table's 25 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityAncientPoemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange never reporting
        // a change.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.view.View) bindings[25]
        );
        // Slot 0 is the layout's top view, which mapBindings finds without an id.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the layout marker that mapBindings used to recognise the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding on that view finds it
        // later.
        setRootTag(root);
        // Sets the pending bit so the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag this binding uses; requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use when
        // writing it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag to 0 makes hasPendingBindings false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
