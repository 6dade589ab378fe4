/*
 * Handler on the pay-success popup that opens the order detail page for the activity's order and
 * then closes the popup.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.os.Bundle
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.popup.PaySuccessPop
import com.lorlavio.classroom.refactor.core.extension.jump

class PaySuccessOrderAction(
    private val pop: PaySuccessPop,
    private val activity: VideoCenterAlbumActivity
) : () -> Unit {
    override fun invoke() {
        pop.jump(ContentActivity::class.java, Bundle().apply {
            putString("page_content", PageSignal.ORDER_DETAIL_FRAGMENT.value)
            // orderId is read from the activity when the click happens, not when the action is
            // built.
            putInt("orderId", activity.orderId)
        })

        pop.dismiss()
    }
}
