/*
 * Connects a tree inflated from activity_audio_player to ActivityAudioPlayerBinding. mapBindings
 * places the root and the fourteen id-matched views in a 15-slot array. The private constructor
 * then passes each slot, cast, to the superclass constructor in order. Since there are no
 * variables or observed fields, invalidateAll, hasPendingBindings and executeBindings only set,
 * test and clear one dirty bit.
 */
package com.lorlavio.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.BR;
import com.lorlavio.classroom.R;

/** No variables: binds the views of activity_audio_player by id and forwards to its included layouts. */
public class ActivityAudioPlayerBindingImpl extends ActivityAudioPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 14 in the order the superclass constructor takes its views. For
        // instance, seekBar in slot 6 is the sixth view argument.
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.tv_audio_num, 2);
        sViewsWithIds.put(R.id.ll_audio_list, 3);
        sViewsWithIds.put(R.id.tv_edification_setting, 4);
        sViewsWithIds.put(R.id.tv_edification_num, 5);
        sViewsWithIds.put(R.id.seekBar, 6);
        sViewsWithIds.put(R.id.tv_current_play_time, 7);
        sViewsWithIds.put(R.id.tv_total_play_time, 8);
        sViewsWithIds.put(R.id.iv_exchange_play_mode, 9);
        sViewsWithIds.put(R.id.iv_preview, 10);
        sViewsWithIds.put(R.id.iv_play, 11);
        sViewsWithIds.put(R.id.iv_next, 12);
        sViewsWithIds.put(R.id.iv_exchange_speed, 13);
        sViewsWithIds.put(R.id.view_pager, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAudioPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAudioPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five consecutive image-view slots, 9 to 13, share one type. A swapped index there
        // passes the cast and binds the wrong button.
        super(bindingComponent, root, 0
            , (com.angcyo.tablayout.DslTabLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.SeekBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.viewpager2.widget.ViewPager2) bindings[14]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and queues the first executeBindings; until that runs,
        // hasPendingBindings returns true.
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
                // Any nonzero value counts, so both the initial all-ones value and the 0x1 from
                // invalidateAll report pending work.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Because this returns false, no observed change ever triggers requestRebind from this
        // class.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Runs on the rebind pass or from executePendingBindings. Clearing the bit is the only
            // work, because no view value depends on data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
