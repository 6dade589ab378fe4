/*
 * Confirm handler for the exchange-failed popup that opens ContentActivity from the popup.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.os.Bundle
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.popup.ExchangeFailedPop
import com.lorlavio.classroom.refactor.core.extension.jump

class ExchangeFailedConfirmAction(private val pop: ExchangeFailedPop) : () -> Unit {
    override fun invoke() {
        // The bundle carries the VIP coin page signal under the page_content key for the activity
        // being opened.
        val bundle = Bundle().apply {
            putString("page_content", PageSignal.VIP_COIN.value)
        }
        pop.jump(ContentActivity::class.java, bundle)
    }
}
