/*
 * Wraps an already inflated activity_ancient_poem_recite_result view tree. The public constructor
 * has ViewDataBinding.mapBindings walk the tree and fill a 13-slot array. The private constructor
 * casts each slot into ActivityAncientPoemReciteResultBinding, tags the root and schedules a first
 * pass. There are no variables and no observed fields, so one dirty bit is the only state.
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * touching any view.
 */
package com.lorlavio.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.BR;
import com.lorlavio.classroom.R;

/** No variables: binds the views of activity_ancient_poem_recite_result by id and forwards to its included layouts. */
public class ActivityAncientPoemReciteResultBindingImpl extends ActivityAncientPoemReciteResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // twelve ids take slots 1 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xToolBar, 1);
        sViewsWithIds.put(R.id.tv_score, 2);
        sViewsWithIds.put(R.id.tv_appraise, 3);
        sViewsWithIds.put(R.id.tv_fluency_score, 4);
        sViewsWithIds.put(R.id.tv_tone_score, 5);
        sViewsWithIds.put(R.id.tv_integrity_score, 6);
        sViewsWithIds.put(R.id.tv_pronounce_score, 7);
        sViewsWithIds.put(R.id.tv_rhythm_score, 8);
        sViewsWithIds.put(R.id.tv_vip_tag, 9);
        sViewsWithIds.put(R.id.ll_bottom_view, 10);
        sViewsWithIds.put(R.id.tvReciteAgain, 11);
        sViewsWithIds.put(R.id.rv_content, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAncientPoemReciteResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root in slot 0 plus the twelve ids. A slot whose id is not
        // found in the inflated tree stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAncientPoemReciteResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow both the superclass constructor's parameter order and the slot
        // numbers above. A view of another type in a slot fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (com.lorlavio.classroom.refactor.widget.XToolBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[12]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, which mapBindings used to recognise it, before setRootTag
        // stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones initializer of mDirtyFlags has already run at this point. This call
        // therefore leaves the flag at 0x1 and queues the first executeBindings.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
