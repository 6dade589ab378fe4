package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.payment.listener.PaymentListener

/**
 * Every payment outcome is a no-op; results are not acted on here.
 */
class PayActionListener : PaymentListener {
    override fun onSuccess() {
                }

                /**
                 * 支付失败时的处理
                 */
                override fun onFailure(e: Exception) {
                }

                /**
                 * 支付取消时的处理
                 */
                override fun onCancel() {
                }
}
