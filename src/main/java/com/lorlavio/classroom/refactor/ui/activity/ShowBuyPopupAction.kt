/*
 * Callback chosen by buy type: paid content goes to course purchase, and free or VIP-free content
 * is claimed through fetchReceive.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.data.BuyType

internal class ShowBuyPopupAction(
    private val popupBuyType: BuyType,
    private val activity: VideoPlayActivity,
) : () -> Unit {
    override fun invoke() {
        when (popupBuyType) {
            BuyType.PAY -> {
                // Does nothing when albumTempInfo is null.
                activity.albumTempInfo?.let { activity.goToPurchaseCourses(it) }
            }

            BuyType.FREE, BuyType.VIP_FREE -> {
                activity.fetchReceive()
            }

            else -> Unit
        }
    }
}
