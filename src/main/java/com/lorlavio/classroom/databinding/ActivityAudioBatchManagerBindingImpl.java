/*
 * Binds the activity_audio_batch_manager views. A ten-slot array from mapBindings holds the root
 * LinearLayout at index 0 and nine views found by id. The private constructor casts these and
 * passes them to ActivityAudioBatchManagerBinding in slot order. After construction the binding
 * has no inputs, and its only state is mDirtyFlags, set by invalidateAll and cleared by
 * executeBindings; no view property is ever written.
 */
package com.lorlavio.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.BR;
import com.lorlavio.classroom.R;

/** No variables: binds the views of activity_audio_batch_manager by id and forwards to its included layouts. */
public class ActivityAudioBatchManagerBindingImpl extends ActivityAudioBatchManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // sIncludes is null, so mapBindings resolves no included layouts, and only the root and
        // the nine ids below fill the array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.iv_fold, 2);
        sViewsWithIds.put(R.id.ll_paragraph, 3);
        sViewsWithIds.put(R.id.rv_audio, 4);
        sViewsWithIds.put(R.id.rv_paragraph, 5);
        sViewsWithIds.put(R.id.tv_set_enable, 6);
        sViewsWithIds.put(R.id.tv_set_un_enable, 7);
        sViewsWithIds.put(R.id.v_masking, 8);
        sViewsWithIds.put(R.id.xToolBar, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAudioBatchManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root plus nine ids. Adding an id with a higher slot without raising this count
        // would index past the end of the array inside mapBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAudioBatchManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[4]
            , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[8]
            , (com.lorlavio.classroom.refactor.widget.XToolBar) bindings[9]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it now. hasPendingBindings
        // therefore stays true until that pass runs or executePendingBindings is called.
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
        // This only resets the flag. With no variables there is no expression to evaluate, so the
        // views keep whatever state other code gives them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
