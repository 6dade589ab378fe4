/*
 * Upgrade action for the VIP popup that opens the VIP product page for the user's VIP type.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.refactor.entity.UserVipData

/**
 * VIP弹窗回调（升级VIP → 商品页面）
 * @param activity 音频专辑详情Activity
 * @param vipData 用户VIP信息
 */
internal class AudioAlbumDetailVipCallback(
    private val activity: AudioAlbumDetailActivity,
    private val vipData: UserVipData
) : () -> Unit {

    /**
     * A null vipType falls back to the default member card code.
     */
    override fun invoke() {
        // 启动VIP商品页面
        VipCommodityActivity.jumpVipCommodity(activity, memberCardCode = vipData.vipType ?: VipCommodityActivity.VIP_MEMBER_CARD_CODE)
    }

}
