/*
 * Payment callback that ignores success, failure and cancellation alike; each handler simply
 * returns Unit.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.payment.listener.PaymentListener

internal class BookResourcePaymentListener : PaymentListener {
    override fun onSuccess() = Unit

    override fun onFailure(e: Exception) = Unit

    override fun onCancel() = Unit
}
