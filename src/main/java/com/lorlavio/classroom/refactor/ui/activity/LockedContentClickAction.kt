/*
 * Chooses what a click on locked content does, based on the buy type given at construction.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.data.BuyType

class LockedContentClickAction(
    private val buyType: BuyType,
    private val activity: VideoCenterAlbumActivity
) : () -> Unit {
    override fun invoke() {
        // Free and VIP-free both fetch a receive, PAY goes to purchase with true only when album
        // info is non-null, and any other type does nothing.
        when (buyType) {
            BuyType.FREE, BuyType.VIP_FREE -> activity.fetchReceive()
            BuyType.PAY -> {
                activity.albumInfo?.let {
                    activity.goToPurchaseCourses(it, true)
                }
            }

            else -> {} // 其他情况不执行操作
        }
    }
}
