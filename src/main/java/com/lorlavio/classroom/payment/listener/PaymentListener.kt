package com.lorlavio.classroom.payment.listener

import org.json.JSONException

/**
 * Callbacks for one payment flow; only onSuccess must be implemented, every other hook defaults to
 * doing nothing.
 */
interface PaymentListener {
    fun onSuccess()

    @Throws(JSONException::class)
    fun onCancel() {}

    fun onStart() {}

    fun onPending() {}

    fun onFailure(e: Exception) {
    }
}
