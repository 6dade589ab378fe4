/*
 * Shows a bottom sheet confirming a completed payment. initView fills in the order number,
 * creation time, amount and payment-method label from info and payWay, then wires the close, left
 * and right buttons to caller-supplied listeners. The listener properties are plain lambdas that
 * callers replace after construction and before the popup is shown.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.PayOrderStatusInfoData
import com.lorlavio.classroom.databinding.PopPaySuccessBinding
import com.lorlavio.classroom.refactor.core.base.BaseBottomPopupView
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible

/**
 * 支付成功
 */
class PaySuccessPop(
    context: Context,
    var info: PayOrderStatusInfoData,
    var payWay: String,
    var showCheckOrder: Boolean = true
) : BaseBottomPopupView<PopPaySuccessBinding>(context) {

    /**
     * These default to no-ops, so a button whose listener is left unset only performs its own
     * dismiss step, or nothing at all for the left button.
     */
    var rightActionListener: () -> Unit = {}
    var leftActionListener: () -> Unit = {}
    var closeActionListener: () -> Unit = {}
    var onDismissListener: () -> Unit = {}
    override fun initView() {
        if (showCheckOrder) {
            mBinding.tvLeftAction.makeVisible()
        } else {
            mBinding.tvLeftAction.makeGone()
        }
        mBinding.tvOrderNum.text = info.orderNo
        mBinding.tvOrderTime.text = info.createTime
        mBinding.tvPayAmount.text = "¥${info.totalAmount}"
        // Only the exact string "wxPay" selects the WeChat Pay label, and any other payWay value
        // shows the Alipay label.
        mBinding.tvOrderPay.text = if (payWay == "wxPay") "微信支付" else "支付宝支付"

        mBinding.imgClose.click {
            dismiss()
            closeActionListener()
        }

        // Unlike the close and right buttons, this handler does not dismiss the sheet, so it stays
        // open unless the listener closes it.
        mBinding.tvLeftAction.click {
            leftActionListener()
        }

        mBinding.tvRightAction.click {
            dismiss()
            rightActionListener()
        }

    }

    /**
     * Forwards to onDismissListener on every dismissal path that the base class routes through
     * this hook, including the dismiss calls made by the close and right buttons.
     */
    override fun beforeDismiss() {
        onDismissListener()

    }

    override fun getLayoutId(): Int = R.layout.pop_pay_success

}
