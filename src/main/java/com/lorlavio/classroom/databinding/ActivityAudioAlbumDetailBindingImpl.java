/*
 * Concrete binding for activity_audio_album_detail that finds all thirty views in one pass and
 * passes them up to the abstract parent. The static table gives each view with an id its own slot,
 * and mapBindings fills a thirty-slot array by walking the tree. The constructor casts the slots
 * into the parent's parameter order, tags the root, then invalidates so a rebind is scheduled.
 * With no variables or observed fields, the dirty-flag methods only track whether that scheduled
 * pass has run.
 */
package com.lorlavio.classroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlavio.classroom.R;

public class ActivityAudioAlbumDetailBindingImpl extends ActivityAudioAlbumDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 29 follow the order in which the ids are listed here; slot 0 stays free for
        // the root view, which mapping places there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.xTool_bar, 1);
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.cs_play_info, 3);
        sViewsWithIds.put(R.id.album_lottie, 4);
        sViewsWithIds.put(R.id.cs_cover, 5);
        sViewsWithIds.put(R.id.img_record, 6);
        sViewsWithIds.put(R.id.img_cover, 7);
        sViewsWithIds.put(R.id.seekBar, 8);
        sViewsWithIds.put(R.id.img_exchange_speed, 9);
        sViewsWithIds.put(R.id.img_preview, 10);
        sViewsWithIds.put(R.id.img_exchange_play_mode, 11);
        sViewsWithIds.put(R.id.img_next, 12);
        sViewsWithIds.put(R.id.cs_play, 13);
        sViewsWithIds.put(R.id.img_play, 14);
        sViewsWithIds.put(R.id.tv_current_play_time, 15);
        sViewsWithIds.put(R.id.tv_total_play_time, 16);
        sViewsWithIds.put(R.id.tv_duration, 17);
        sViewsWithIds.put(R.id.rv_album, 18);
        sViewsWithIds.put(R.id.v_bottom_divider, 19);
        sViewsWithIds.put(R.id.bottom_action_bar, 20);
        sViewsWithIds.put(R.id.cl_do_task, 21);
        sViewsWithIds.put(R.id.shadow_do_task, 22);
        sViewsWithIds.put(R.id.tv_do_task, 23);
        sViewsWithIds.put(R.id.ll_post_news, 24);
        sViewsWithIds.put(R.id.v_post_news, 25);
        sViewsWithIds.put(R.id.btn_post_news, 26);
        sViewsWithIds.put(R.id.tv_post_news, 27);
        sViewsWithIds.put(R.id.ll_share, 28);
        sViewsWithIds.put(R.id.tv_share, 29);
    }

    public ActivityAudioAlbumDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty is one slot per listed id plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityAudioAlbumDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields; the casts follow the parent's parameter order, so
        // albumLottie comes from slot 4 and container from slot 0, the root.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[18]
            , (android.widget.SeekBar) bindings[8]
            , (android.view.View) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[25]
            , (com.lorlavio.classroom.refactor.widget.XToolBar) bindings[1]
            );
        // container is the root here, so clearing its tag removes the mapping marker before
        // setRootTag records this binding on it for later lookups.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use; this overwrites the all-ones starting value of
                // mDirtyFlags, and requestRebind posts executeBindings for a later pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending; the lock
            // matches the writers in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, whatever variableId and variable are passed; the result is true for
        // every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, which tells the parent that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
