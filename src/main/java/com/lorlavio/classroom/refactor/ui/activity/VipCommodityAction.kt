/*
 * Opens the VIP commodity page from the activity. It uses the user's vipType as the member card
 * code, or the default code when vipType is null.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.refactor.entity.UserVipData

/**
 * VIP商品操作处理器
 */
internal class VipCommodityAction(
    private val activity: SignupTaskDetailActivity,
    private val vipData: UserVipData
) : () -> Unit {
    
    override fun invoke() {
        VipCommodityActivity.jumpVipCommodity(
            activity,
            memberCardCode = vipData.vipType ?: VipCommodityActivity.VIP_MEMBER_CARD_CODE
        )
    }
}
