package com.lorlavio.classroom.payment.listener

import com.lorlavio.classroom.payment.WeChatPaymentState
import org.json.JSONException

/**
 * Callbacks for one payment flow; every hook has a default. Success, cancel and failure default to
 * onPaymentCompleted with the matching state, so a listener may handle the outcome in one place.
 */
interface PaymentListener {
    fun onSuccess() {
        onPaymentCompleted(null, WeChatPaymentState.PAYMENTSUCCESS)
    }

    @Throws(JSONException::class)
    fun onCancel() {
        onPaymentCompleted(null, WeChatPaymentState.USERCANCEL)
    }

    fun onStart() {}

    fun onPending() {}

    fun onFailure(e: Exception) {
        onPaymentCompleted(null, WeChatPaymentState.PAYMENTFAILED)
    }

    fun onPaymentCompleted(orderId: String?, status: WeChatPaymentState?) {}
}
