package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.payment.listener.PaymentListener

/**
 * All three callbacks are no-ops, so payment results are ignored.
 */
class PayActionListener: PaymentListener {
    override fun onCancel() {
    }

    override fun onFailure(e: Exception) {

    }

    override fun onSuccess() {

    }

}
