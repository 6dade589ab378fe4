/*
 * Connects the video album screen's inflated view tree to the fields of its base binding class. A
 * static table gives each view id a slot in an array that mapBindings fills from the root view.
 * The private constructor casts each slot to its widget type, or wraps an included layout in its
 * own binding class, and passes them all to the base constructor. Dirty state is one long guarded
 * by this object's lock. Construction ends with invalidateAll, which sets that state and requests
 * a rebind, and executeBindings only clears it because no variable or expression is applied here.
 */
package com.lorlavio.classroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlavio.classroom.R;

public class ActivityVideoCenterAlbumBindingImpl extends ActivityVideoCenterAlbumBinding  {

    /**
     * Null because the included layouts are found through the id table and then bound one by one
     * in the constructor, not through include metadata.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 3 are absent: slot 0 is
        // the root, and slots 1 to 3 are filled from the views' layout tags, which the constructor
        // clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        // This slot and slots 5, 6, 7 and 8 hold included layouts, so the constructor wraps each
        // one in its child binding class. For example, slot 4 becomes a
        // CoursePricesHorizontalLayoutBinding rather than a plain view.
        sViewsWithIds.put(R.id.price_left_view_h, 4);
        sViewsWithIds.put(R.id.buy_right_1, 5);
        sViewsWithIds.put(R.id.price_left_view_v, 6);
        sViewsWithIds.put(R.id.buy_right_2, 7);
        sViewsWithIds.put(R.id.pay_agreement, 8);
        sViewsWithIds.put(R.id.img_video_blur, 9);
        sViewsWithIds.put(R.id.cs_title, 10);
        sViewsWithIds.put(R.id.img_back, 11);
        sViewsWithIds.put(R.id.tv_video_title, 12);
        sViewsWithIds.put(R.id.coordinator, 13);
        sViewsWithIds.put(R.id.cs_top, 14);
        sViewsWithIds.put(R.id.img_video_album_cover, 15);
        sViewsWithIds.put(R.id.tv_video_album_name, 16);
        sViewsWithIds.put(R.id.ll_rating, 17);
        sViewsWithIds.put(R.id.rv_rating, 18);
        sViewsWithIds.put(R.id.tv_difficultyLevel, 19);
        sViewsWithIds.put(R.id.ll_duration, 20);
        sViewsWithIds.put(R.id.tv_video_duration_title, 21);
        sViewsWithIds.put(R.id.tv_video_introduction, 22);
        sViewsWithIds.put(R.id.ll_video_top, 23);
        sViewsWithIds.put(R.id.img_top, 24);
        sViewsWithIds.put(R.id.tv_video_all, 25);
        sViewsWithIds.put(R.id.rvVideoAlbum, 26);
        sViewsWithIds.put(R.id.llBottomAction, 27);
        sViewsWithIds.put(R.id.csVipDiscount, 28);
        sViewsWithIds.put(R.id.imgBell, 29);
        sViewsWithIds.put(R.id.tvDiscountPrefix, 30);
        sViewsWithIds.put(R.id.tv_discount, 31);
        sViewsWithIds.put(R.id.tvSavePrefix, 32);
        sViewsWithIds.put(R.id.tv_save_price, 33);
        sViewsWithIds.put(R.id.ivDiscountArrow, 34);
        sViewsWithIds.put(R.id.cl_bottom_view, 35);
        sViewsWithIds.put(R.id.cs_pay, 36);
        sViewsWithIds.put(R.id.icon_pay, 37);
        sViewsWithIds.put(R.id.tv_pay_name, 38);
        sViewsWithIds.put(R.id.tv_buy_middle_view, 39);
        sViewsWithIds.put(R.id.purchaseStatusStyle2, 40);
        sViewsWithIds.put(R.id.sl_vip_free, 41);
        sViewsWithIds.put(R.id.tv_vip_state, 42);
        sViewsWithIds.put(R.id.llVipDiscount, 43);
        sViewsWithIds.put(R.id.discountVipName, 44);
        sViewsWithIds.put(R.id.discountDetail, 45);
        sViewsWithIds.put(R.id.tv_vip_discount, 46);
        sViewsWithIds.put(R.id.tvVipSavePrefix, 47);
        sViewsWithIds.put(R.id.tv_vip_save, 48);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Public entry point: builds the slot array for root and hands it to the private constructor.
     */
    public ActivityVideoCenterAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 49 is the slot count, one more than the highest index, 48, in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the base constructor's parameter order, not slot order. Each
     * included-layout slot is null-checked, so an include that was not found yields a null child
     * binding instead of a bind call on null. For example, R.id.buy_right_1 sits in slot 5 and
     * becomes the first CourseBuyNowBinding argument, and slot 7 becomes the second.
     */
    private ActivityVideoCenterAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which matches onFieldChange never
        // reacting to a change.
        super(bindingComponent, root, 0
            , (com.lihang.ShadowLayout) bindings[3]
            , bindings[5] != null ? CourseBuyNowBinding.bind((View) bindings[5]) : null
            , bindings[7] != null ? CourseBuyNowBinding.bind((View) bindings[7]) : null
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[27]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[43]
            , bindings[8] != null ? PayAgreementLayoutBinding.bind((View) bindings[8]) : null
            , bindings[4] != null ? CoursePricesHorizontalLayoutBinding.bind((View) bindings[4]) : null
            , bindings[6] != null ? CoursePricesVerticalLayoutBinding.bind((View) bindings[6]) : null
            , (com.lihang.ShadowLayout) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[40]
            , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[18]
            , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[26]
            , (com.lihang.ShadowLayout) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (android.widget.TextView) bindings[42]
            );
        // Slots 1 to 3 were located by tag, so their tags are reset to null once lookup is done;
        // the root's tag is cleared the same way before setRootTag links the root to this binding.
        this.buyLeftView.setTag(null);
        this.clBottomAction.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.purchaseStatusStyle1.setTag(null);
        setRootTag(root);
        // Runs last so that the first rebind is requested only after every field has been
        // assigned.
        invalidateAll();
    }

    /**
     * Replaces whatever flags were set, including the all-ones starting value, with the single bit
     * 0x1, then asks the framework to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read or written under this lock, so hasPendingBindings and
        // executeBindings see either the old value or the new one.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until the next executeBindings resets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every variableId and ignores the value, returning true without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Never reports a change, so no observed field can trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is the whole rebind here. Afterwards hasPendingBindings returns false
     * until invalidateAll is called again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
