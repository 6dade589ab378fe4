/*
 * VIP purchase callback that forwards the chosen rights info to the activity's commodity launch
 * and always returns true.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.data.VipRightsInfo

internal class VipPurchaseListener(private val activity: VideoPlayActivity) :
    (VipRightsInfo) -> Boolean {
    override fun invoke(info: VipRightsInfo): Boolean {
        activity.launchVipCommodity(info)
        return true
    }
}
