/*
 * A PaymentListener whose success, cancel and failure callbacks all do nothing.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import com.lorlavio.classroom.payment.listener.PaymentListener

/**
 * Purpose: No-op payment callbacks.
 */
class PayActionListener(
) : PaymentListener {
    override fun onSuccess() {
    }

    override fun onCancel() {
    }

    override fun onFailure(exception: Exception) {
    }
}
