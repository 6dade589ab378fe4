/*
 * Builds the binding for activity_audio_play_detail. mapBindings fills a 15-slot array with the
 * root at 0 and fourteen views found by id. The private constructor casts slots 1 to 14 into the
 * fields of ActivityAudioPlayDetailBinding. The class holds no variables, so after the
 * constructor's invalidateAll the only work left is a rebind pass that clears mDirtyFlags.
 */
package com.lorlavio.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.BR;
import com.lorlavio.classroom.R;

/** No variables: binds the views of activity_audio_play_detail by id and forwards to its included layouts. */
public class ActivityAudioPlayDetailBindingImpl extends ActivityAudioPlayDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // img_cover gets slot 1 and rv_album gets slot 14. This order fixes which bindings[] index
        // each cast below reads.
        sViewsWithIds.put(R.id.img_cover, 1);
        sViewsWithIds.put(R.id.img_record, 2);
        sViewsWithIds.put(R.id.album_lottie, 3);
        sViewsWithIds.put(R.id.tv_duration, 4);
        sViewsWithIds.put(R.id.seekBar, 5);
        sViewsWithIds.put(R.id.tv_current_play_time, 6);
        sViewsWithIds.put(R.id.tv_total_play_time, 7);
        sViewsWithIds.put(R.id.img_exchange_play_mode, 8);
        sViewsWithIds.put(R.id.img_preview, 9);
        sViewsWithIds.put(R.id.cs_play, 10);
        sViewsWithIds.put(R.id.img_play, 11);
        sViewsWithIds.put(R.id.img_next, 12);
        sViewsWithIds.put(R.id.img_exchange_speed, 13);
        sViewsWithIds.put(R.id.rv_album, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAudioPlayDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one more than the highest slot, 14, because index 0 is reserved for the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAudioPlayDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.SeekBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.lorlavio.classroom.widget.ORecyclerView) bindings[14]
        );
        // Slot 0 is the root, which is found through its layout tag rather than by id. The cast
        // assumes the root is a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can return
        // it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is written under the same lock as every read and reset of mDirtyFlags, so
            // other threads see the whole long value.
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
        // Accepts every id and discards the value. Code that calls setVariable generically
        // therefore sees success even for ids this class does not use.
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
