/*
 * Maps the inflated activity_video_detail tree onto the parent's view fields in one walk, then
 * runs a binding pass whose only work is clearing a dirty flag. sViewsWithIds assigns each view id
 * a slot from 1 to 34. The constructor has mapBindings fill a 35-entry array from the root and
 * forwards the slots, cast to their types, to the superclass. Here the root itself (slot 0)
 * becomes the public rootContainer field. invalidateAll then sets the one dirty bit and requests a
 * rebind, and executeBindings resets it.
 */
package com.lorlavio.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.widget.ORecyclerView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public class ActivityVideoDetailBindingImpl extends ActivityVideoDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no include table, mapBindings looks for no included layouts that carry their own
        // bindings.
        sIncludes = null;
        // Values are array slots, not ids. Slot 0 is taken by the root, so the size 35 given to
        // mapBindings must stay one above the highest slot, 34. A new view needs an entry here, a
        // larger size and a cast of its slot in the superclass call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_container, 1);
        sViewsWithIds.put(R.id.ll_main_content, 2);
        sViewsWithIds.put(R.id.cs_top, 3);
        sViewsWithIds.put(R.id.ll_exit, 4);
        sViewsWithIds.put(R.id.ll_des, 5);
        sViewsWithIds.put(R.id.tv_video_title, 6);
        sViewsWithIds.put(R.id.tv_description, 7);
        sViewsWithIds.put(R.id.cs_video, 8);
        sViewsWithIds.put(R.id.player_card, 9);
        sViewsWithIds.put(R.id.player_view, 10);
        sViewsWithIds.put(R.id.iv_cast, 11);
        sViewsWithIds.put(R.id.cs_controller, 12);
        sViewsWithIds.put(R.id.img_controller_play, 13);
        sViewsWithIds.put(R.id.tv_current_play_video_time, 14);
        sViewsWithIds.put(R.id.video_seekBar, 15);
        sViewsWithIds.put(R.id.tv_total_play_video_time, 16);
        sViewsWithIds.put(R.id.img_video_speed, 17);
        sViewsWithIds.put(R.id.img_full_screen, 18);
        sViewsWithIds.put(R.id.cs_list, 19);
        sViewsWithIds.put(R.id.cs_title, 20);
        sViewsWithIds.put(R.id.tv_video_count, 21);
        sViewsWithIds.put(R.id.img_play_mode, 22);
        sViewsWithIds.put(R.id.rv_video, 23);
        sViewsWithIds.put(R.id.cs_description, 24);
        sViewsWithIds.put(R.id.cs_description_title, 25);
        sViewsWithIds.put(R.id.tv_description_title, 26);
        sViewsWithIds.put(R.id.img_close, 27);
        sViewsWithIds.put(R.id.img_video_cover, 28);
        sViewsWithIds.put(R.id.tv_name, 29);
        sViewsWithIds.put(R.id.ll_duration, 30);
        sViewsWithIds.put(R.id.tv_duration, 31);
        sViewsWithIds.put(R.id.tv_content, 32);
        sViewsWithIds.put(R.id.img_bottom, 33);
        sViewsWithIds.put(R.id.fl_fullscreen_container, 34);
    }

    public ActivityVideoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityVideoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot table. For example, cs_controller is slot 12, so bindings[12] is
        // the first view argument, csController. The root slot bindings[0] appears in
        // rootContainer's position. The 0 is the observed field count, which agrees with
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[30]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (com.lorlavio.classroom.widget.ORecyclerView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.SeekBar) bindings[15]
            );
        // rootContainer is the root (slot 0), so this clears the tag that inflation put on the
        // root once mapping has used it.
        this.rootContainer.setTag(null);
        // Records this binding on the root view, so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // Comes after every field is set, so the scheduled rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the same monitor as hasPendingBindings and executeBindings, so the set, the
        // check and the reset do not interleave.
        synchronized(this) {
                // 0x1L is the only flag in this class's mapping.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means pending. The field starts with all bits set, so a fresh instance
            // reports pending before invalidateAll narrows it to 0x1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so there is never a change to act on and a rebind is never
        // requested from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the entire pass: no view is written, and hasPendingBindings reads
        // false afterwards until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
