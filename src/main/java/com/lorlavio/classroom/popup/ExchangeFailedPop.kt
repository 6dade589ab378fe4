/*
 * A centered popup shown when an exchange fails, displaying the exchange charge and the balance
 * formatted with toCleanString. Cancel only dismisses. Confirm calls confirmListener before
 * dismissing, and the listener is a no-op unless the caller replaces it.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopExchangeFailedBinding
import com.lorlavio.classroom.refactor.core.base.BaseCenterPopupView
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.toCleanString

class ExchangeFailedPop(
    context: Context,
    private val exchangeCharge: Double,
    private val balance: Double
): BaseCenterPopupView<PopExchangeFailedBinding>(context) {

    var confirmListener: () -> Unit = {}

    override fun initView() {
        // Both amounts come from the constructor and are written into their views once, here.
        mBinding.tvExchangeCharge.setText(exchangeCharge.toCleanString())
        mBinding.tvBalance.setText(balance.toCleanString())
        mBinding.tvCancel.click {
            dismiss()
        }
        mBinding.tvConfirm.click {
            confirmListener()
            dismiss()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.pop_exchange_failed
    }
}
