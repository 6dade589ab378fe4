/*
 * Payment callback that, on success, posts an empty payload on the
 * update_book_resource_detail_data channel so that book detail subscribers reload.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.payment.listener.PaymentListener
import com.jeremyliao.liveeventbus.LiveEventBus

class PayActionListener : PaymentListener {
    override fun onSuccess() {
        // The payload carries nothing; only the event itself matters.
        LiveEventBus.get<Any>("update_book_resource_detail_data").post("")
    }

    override fun onCancel() {

    }

    override fun onFailure(e: Exception) {

    }
}
