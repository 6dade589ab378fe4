/*
 * Concrete binding for the answer-result page layout: a static table maps each view id to a slot,
 * mapBindings fills an array from the inflated hierarchy by those slots, and the private
 * constructor passes the slots to the parent's fields. No variable is stored and no view is
 * updated, so the dirty flag only records whether a rebind is pending: construction marks it dirty
 * and requests a rebind, and executeBindings just clears it. All reads and writes of the flag
 * happen under the instance lock.
 */
package com.lorlavio.classroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;

public class ItemWrongQuestionAnswerResultPageBindingImpl extends ItemWrongQuestionAnswerResultPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array from mapBindings; slot 0 is reserved for the root, which is
        // why numbering starts at 1 and the array below has 14 entries, the root plus these 13
        // ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvQuestionType, 1);
        sViewsWithIds.put(R.id.tvQuestionTitle, 2);
        sViewsWithIds.put(R.id.ivQuestionImage, 3);
        sViewsWithIds.put(R.id.ivQuestionAudio, 4);
        sViewsWithIds.put(R.id.flQuestionVideo, 5);
        sViewsWithIds.put(R.id.playerView, 6);
        sViewsWithIds.put(R.id.llOptions, 7);
        sViewsWithIds.put(R.id.vDivider, 8);
        sViewsWithIds.put(R.id.llAnalysis, 9);
        sViewsWithIds.put(R.id.llCorrectAnswer, 10);
        sViewsWithIds.put(R.id.llUserAnswer, 11);
        sViewsWithIds.put(R.id.tvAnalysisTitle, 12);
        sViewsWithIds.put(R.id.tvAnalysis, 13);
    }

    public ItemWrongQuestionAnswerResultPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 14-element array by the slots above before the
        // private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemWrongQuestionAnswerResultPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads a mapped slot, for example R.id.flQuestionVideo maps to 5, so
        // bindings[5] becomes flQuestionVideo; bindings[0] is the root NestedScrollView, and the 0
        // means there are no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.media3.ui.PlayerView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[8]
            );
        // Clears the root's tag once mapping is done; setRootTag then attaches this binding to
        // root so it can be found from the view later.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with a single bit, for example
                // 0xffffffffffffffff becomes 0x1, so hasPendingBindings stays true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes, so the answer matches the latest invalidate
            // or execute.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and keeps no value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change here ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated; only the pending flag is reset to 0.
            mDirtyFlags = 0;
        }
    }

    /**
     * This initializer runs before the constructor body, so the constructor's invalidateAll always
     * replaces this value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
