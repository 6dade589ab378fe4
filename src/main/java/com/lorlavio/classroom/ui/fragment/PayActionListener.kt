/*
 * Defines two PaymentListener implementations: a class whose three callbacks do nothing, and a
 * shared instance that only reacts to success.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.payment.listener.PaymentListener
import com.jeremyliao.liveeventbus.LiveEventBus

class PayActionListener: PaymentListener {
    override fun onCancel() {
    }

    override fun onFailure(e: Exception) {

    }

    override fun onSuccess() {

    }

}

val payActionListener = object : PaymentListener {
    override fun onSuccess() {
        // Success broadcasts an empty payload on this event channel; failure and cancel broadcast
        // nothing.
        LiveEventBus.get<Any>("update_book_resource_detail_data")
            .post("")
    }

    override fun onFailure(exception: Exception) {
    }

    override fun onCancel() {
    }
}
