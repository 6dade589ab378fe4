/*
 * Opens the VIP commodity page when the bound layout is clicked, using the member card type and
 * code from skuData.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import androidx.constraintlayout.widget.ConstraintLayout

import com.lorlavio.classroom.refactor.entity.SkuRights
import com.lorlavio.classroom.refactor.ui.activity.VipCommodityActivity

/**
 * 跳转 VIP 商品页的点击回调。
 */
class VipJumpClickHandler(
    private val fragment: SynchronousCoursesFragment,
    private val skuData: SkuRights
) : (ConstraintLayout) -> Unit {
    override fun invoke(it: ConstraintLayout) {
        // Missing SKU data falls back to "memberCard" and VIP_MEMBER_CARD_CODE.
        VipCommodityActivity.jumpVipCommodity(
            fragment.requireContext(),
            skuData.funcSkuData?.memberCardType ?: "memberCard",
            skuData.funcSkuData?.memberCardCode ?: VipCommodityActivity.VIP_MEMBER_CARD_CODE
        )
    }
}
