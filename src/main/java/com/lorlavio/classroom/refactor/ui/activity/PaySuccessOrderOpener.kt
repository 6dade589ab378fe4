/*
 * Opens the order detail screen after a successful payment. Invoking it starts ContentActivity
 * from the popup with page_content set to the order detail fragment and orderId set to the
 * activity's orderId, or 0 when null.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.os.Bundle
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.popup.PaySuccessPop
import com.lorlavio.classroom.refactor.core.extension.jump

internal class PaySuccessOrderOpener(
    private val pop: PaySuccessPop,
    private val activity: SignUpPlanDetailActivity,
) : (() -> Unit) {
    override fun invoke() {
        showOrderDetail()

    }

    private fun showOrderDetail() {
        pop.jump(
            ContentActivity::class.java,
            Bundle().apply {
                putString("page_content", PageSignal.ORDER_DETAIL_FRAGMENT.value)
                putInt("orderId", activity.orderId ?: 0)
            }
        )
        // The popup is dismissed only after the jump has been requested.
        pop.dismiss()
    }
}
