/*
 * Concrete binding for the sign-up plan detail layout: it finds every view once, passes the views
 * to the parent constructor, and then runs a rebind cycle that writes to no view. The public
 * constructor calls mapBindings with the id-to-slot table from the static block to get a 45-slot
 * array. The private constructor then casts each slot to its field's type. mDirtyFlags records
 * whether a rebind is pending: invalidateAll sets it, requestRebind schedules executeBindings, and
 * executeBindings clears it.
 */
package com.lorlavio.classroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlavio.classroom.R;

public class ActivitySignUpPlanDetailBindingImpl extends ActivitySignUpPlanDetailBinding {

    /**
     * No included layouts are registered, so the pay_agreement view is located purely by its id
     * entry at slot 2.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; these slot numbers are the indices
        // the private constructor reads. Changing one here without changing the matching cast
        // there puts the wrong view in a field or throws ClassCastException. For example,
        // R.id.xToolBar maps to slot 18, which is cast to XToolBar and stored in xToolBar. Slots 0
        // and 1 have no id entry here: slot 0 is read as the root and slot 1 as
        // llBottomStatusView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pay_agreement, 2);
        sViewsWithIds.put(R.id.ll_toolBar, 17);
        sViewsWithIds.put(R.id.xToolBar, 18);
        sViewsWithIds.put(R.id.slv_plan, 3);
        sViewsWithIds.put(R.id.iv_recommendation, 4);
        sViewsWithIds.put(R.id.vi_datum_line, 5);
        sViewsWithIds.put(R.id.cl_plan_detail_card, 6);
        sViewsWithIds.put(R.id.iv_blur_bg, 7);
        sViewsWithIds.put(R.id.sl_plan_detail_card, 8);
        sViewsWithIds.put(R.id.tv_plan_detail_title, 9);
        sViewsWithIds.put(R.id.iv_ic_plan_time, 10);
        sViewsWithIds.put(R.id.tv_begin_time, 11);
        sViewsWithIds.put(R.id.iv_ic_plan_qi_zi, 12);
        sViewsWithIds.put(R.id.tv_propaganda, 13);
        sViewsWithIds.put(R.id.cl_plan_status_bg, 14);
        sViewsWithIds.put(R.id.tv_plan_status, 15);
        sViewsWithIds.put(R.id.web_description, 16);
        sViewsWithIds.put(R.id.cl_try_learn, 19);
        sViewsWithIds.put(R.id.ll_try_learn, 20);
        sViewsWithIds.put(R.id.tv_try_learn_number, 21);
        sViewsWithIds.put(R.id.ll_try_learn_arrow, 22);
        sViewsWithIds.put(R.id.tv_expand, 23);
        sViewsWithIds.put(R.id.iv_expand_arrow, 24);
        sViewsWithIds.put(R.id.iv_try_learn_bg, 25);
        sViewsWithIds.put(R.id.vi_try_learn_bg_space, 26);
        sViewsWithIds.put(R.id.recyclerView, 27);
        sViewsWithIds.put(R.id.ll_bottom_view, 28);
        sViewsWithIds.put(R.id.try_learn_space, 29);
        sViewsWithIds.put(R.id.ll_pay_view, 30);
        sViewsWithIds.put(R.id.icon_pay, 31);
        sViewsWithIds.put(R.id.iv_collapse_arrows, 32);
        sViewsWithIds.put(R.id.cl_bottom_status, 33);
        sViewsWithIds.put(R.id.ll_underline_price, 34);
        sViewsWithIds.put(R.id.tv_underline_type, 35);
        sViewsWithIds.put(R.id.tv_underline_price, 36);
        sViewsWithIds.put(R.id.ll_sale_price, 37);
        sViewsWithIds.put(R.id.tv_price_type, 38);
        sViewsWithIds.put(R.id.tv_sale_price, 39);
        sViewsWithIds.put(R.id.tv_back_fees_price, 40);
        sViewsWithIds.put(R.id.tv_buy, 41);
        sViewsWithIds.put(R.id.tv_middle, 42);
        sViewsWithIds.put(R.id.tv_middle_bottom, 43);
        sViewsWithIds.put(R.id.tv_middle_top, 44);
    }
    /**
     * The layout's root ConstraintLayout, taken from slot 0; the parent class has no public field
     * for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySignUpPlanDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 is the slot count: the highest index used is 44, and slot 0 also counts, giving 45.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ActivitySignUpPlanDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // _localFieldCount is 0 because this binding observes no fields. The arguments are
        // positional and must follow the parent constructor's parameter order exactly. When slot 2
        // is empty, payAgreement is null; otherwise the view in slot 2 is wrapped by
        // PayAgreementLayoutBinding.bind.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (net.center.blurview.ShapeBlurView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[28]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[30]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[37]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[34]
            , (bindings[2] != null) ? PayAgreementLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (com.lorlavio.classroom.refactor.widget.XRecyclerView) bindings[27]
            , (com.lihang.ShadowLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.view.View) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[26]
            , (android.webkit.WebView) bindings[16]
            , (com.lorlavio.classroom.refactor.widget.XToolBar) bindings[18]
            );
        // Clears the tags on the two views that have no id entry, slot 1 here and the root just
        // below, after mapBindings has filled their slots.
        this.llBottomStatusView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind call on that view can return this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind; until it runs,
        // hasPendingBindings reports true.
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
        boolean variableSet = true;
            return variableSet;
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
