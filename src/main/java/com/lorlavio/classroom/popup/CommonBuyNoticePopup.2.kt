package com.lorlavio.classroom.popup

import android.content.Context
import com.lorlavio.classroom.data.BuyType
import com.lorlavio.classroom.data.VipRightsInfo
import com.lxj.xpopup.XPopup

/**
 * Builds and shows the purchase notice popup. The popup cannot be closed by an outside tap or by
 * back, so only its own controls end it, and it is kept after dismiss rather than destroyed.
 */
fun showConfirmBuyPopup(
    mContext: Context, //上下文
    courseType: BuyType, // 购买类型类型
    vipRightsInfo: VipRightsInfo? = null, // vip权益数据
    discountVipRightsInfo: VipRightsInfo? = null, // vip会员卡权益数
    suffixStr: String = "内容",
    vipFreeJoin: Boolean = true, // 免费vip用户免费
    isCoin: Boolean = false, // 收否是金币购买
    isViewMode: Boolean = false,
    buyNowListener: () -> Unit = { },
    vipBuyListener: ((VipRightsInfo) -> Boolean)? = null,
    clickListener: () -> Unit = {},
) {
    // vipBuyListener is passed after clickListener here, so the constructor order differs from
    // this function's parameter order.
    XPopup.Builder(mContext).dismissOnTouchOutside(false)
        .dismissOnBackPressed(false)
        .isDestroyOnDismiss(false)
        .hasNavigationBar(false)
        .moveUpToKeyboard(false)
        .hasShadowBg(true)
        .isViewMode(isViewMode)
        .asCustom(
            CommonBuyNoticePopup(
                mContext,
                courseType,
                vipRightsInfo,
                discountVipRightsInfo,
                suffixStr,
                vipFreeJoin,
                isCoin,
                buyNowListener,
                clickListener,
                vipBuyListener
            )
        ).show()
}
