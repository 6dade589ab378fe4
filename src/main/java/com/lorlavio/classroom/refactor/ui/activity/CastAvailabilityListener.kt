/*
 * Handles the user's rights before casting. It always refreshes the cast button from those rights
 * first. It then starts casting when the rights are available, and otherwise offers a VIP purchase
 * popup whose purchase choice goes to VipPurchaseListener.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.data.BuyType
import com.lorlavio.classroom.popup.showConfirmBuyPopup
import com.lorlavio.classroom.refactor.entity.SkuRights

internal class CastAvailabilityListener(private val activity: VideoPlayActivity) :
    (SkuRights) -> Unit {
    override fun invoke(userRights: SkuRights) {
        activity.initCastButtonUI(userRights)
        if (userRights.checkAvailable().not()) {
            showConfirmBuyPopup(
                activity, BuyType.VIP, userRights.userVipData, suffixStr = "功能", vipBuyListener = VipPurchaseListener(activity)
            )
        } else {
            activity.startCast()
        }
    }
}
