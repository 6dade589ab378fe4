/*
 * A centered confirmation popup for an exchange, in which cancel only dismisses and confirm runs
 * confirmListener and then dismisses. The listener defaults to a no-op, so setting it is optional.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopExchangeConfirmBinding
import com.lorlavio.classroom.refactor.core.base.BaseCenterPopupView
import com.lorlavio.classroom.refactor.core.extension.click

class ExchangeConfirmPop(
    context: Context
): BaseCenterPopupView<PopExchangeConfirmBinding>(context) {

    var confirmListener: () -> Unit = {}

    override fun initView() {
        mBinding.tvCancel.click {
            dismiss()
        }
        mBinding.tvConfirmExchange.click {
            // The listener runs before dismiss, so it fires while the popup is still shown.
            confirmListener()
            dismiss()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.pop_exchange_confirm
    }
}
