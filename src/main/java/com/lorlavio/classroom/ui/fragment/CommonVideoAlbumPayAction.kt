/*
 * Payment listener whose success, cancel and failure callbacks all do nothing.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.payment.listener.PaymentListener

class CommonVideoAlbumPayAction : PaymentListener {

    override fun onSuccess() {
    }

    override fun onCancel() {
    }

    override fun onFailure(e: Exception) {
    }
}
