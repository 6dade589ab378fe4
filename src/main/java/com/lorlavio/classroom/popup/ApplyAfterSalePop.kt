/*
 * Centered popup with two actions: apply and contact each run their listener and then close the
 * popup. Both listeners default to no-ops, so callers set only the ones they need before showing
 * it.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopApplyAfterSaleBinding
import com.lorlavio.classroom.refactor.core.base.BaseCenterPopupView
import com.lorlavio.classroom.refactor.core.extension.click

class ApplyAfterSalePop(context: Context) : BaseCenterPopupView<PopApplyAfterSaleBinding>(context) {
    var applyListener: () -> Unit = {}
    var contactListener: () -> Unit = {}

    override fun initView() {
        mBinding.tvApply.click {
            applyListener.invoke()
            dismiss()
        }
        mBinding.tvContact.click {
            contactListener.invoke()
            dismiss()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.pop_apply_after_sale
    }
}
