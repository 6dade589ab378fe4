/*
 * Payment listener whose success, cancel and failure callbacks all have empty bodies.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.payment.listener.PaymentListener

class VideoCenterAlbumPayAction : PaymentListener {
    override fun onSuccess() {
    }

    override fun onCancel() {}

    override fun onFailure(e: Exception) {}
}
