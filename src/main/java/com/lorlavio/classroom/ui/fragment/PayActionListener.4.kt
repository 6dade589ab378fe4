package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.payment.listener.PaymentListener

/**
 * Payment callbacks that do nothing in any outcome.
 */
class PayActionListener : PaymentListener {
    override fun onSuccess() {
        //支付成功
    }

    override fun onFailure(e: Exception) {
        //支付失败
    }

    override fun onCancel() {
        //支付取消
    }
}
