/*
 * Click handler that opens the VIP commodity screen for the given SkuRights and then dismisses the
 * settings popup.
 */
package com.lorlavio.classroom.refactor.ui.popup

import androidx.appcompat.widget.LinearLayoutCompat
import com.lorlavio.classroom.refactor.entity.SkuRights
import com.lorlavio.classroom.refactor.ui.activity.VipCommodityActivity

internal class VipJumpClickListener(
    private val compat: LinearLayoutCompat,
    private val rights: SkuRights,
    private val pop: EdificationSettingBottomPop
) : ((LinearLayoutCompat) -> Unit) {
    override fun invoke(it: LinearLayoutCompat) {
        // Uses the stored view's context; missing sku data falls back to the memberCard type and
        // the activity's VIP_MEMBER_CARD_CODE.
        VipCommodityActivity.jumpVipCommodity(
            compat.context,
            rights.funcSkuData?.memberCardType ?: "memberCard",
            rights.funcSkuData?.memberCardCode ?: VipCommodityActivity.VIP_MEMBER_CARD_CODE
        )
        pop.dismiss()
    }
}
