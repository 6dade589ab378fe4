package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.payment.listener.PaymentListener

/**
 * Payment listener that only forwards start and pending to the interface defaults.
 */
class PayActionListener : PaymentListener {
    override fun onStart(): Unit {
        super.onStart()
    }

    /**
     * Cancel, success and failure are ignored here.
     */
    override fun onCancel(): Unit {
    }

    override fun onSuccess(): Unit {
    }

    override fun onFailure(e: Exception): Unit {
    }

    override fun onPending(): Unit {
        super.onPending()
    }
}
