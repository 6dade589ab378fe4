/*
 * Derives what the buy prompt should show from the server's status, type and dialogStatus.
 * dialogStatus is resolved through DialogBuyStatus and overrides the older status codes.
 */
package com.lorlavio.classroom.data

import java.io.Serializable

data class BuySectionStatusData(
    val status: Int?,
    val type: Int? = null,
    val desc: String?,
    var bookId: Int?,
    // app内机构权益详情
    val appUserVipRightsRemoteApiDTO: VipRightsInfo?,
    // 售卖配置
    val salesConfig: SalesConfig?,
    // 弹窗状态，优先于 status 决定展示状态
    val dialogStatus: Int?
) : Serializable {

    /**
     * 是否是《需要输入兑换码才能兑换》的状态
     */
    val isNeedExchange: Boolean
        get() {
            // Exchange is detected only when both status is 5 and type is 10. Status 5 with any
            // other type still becomes EXCHANGE_NOW through the when below, but only if
            // dialogStatus is null.
            return status == 5 && type == 10
        }

    val showStatus: ShowBuyStatus
        get() {
            if (isNeedExchange) return ShowBuyStatus.EXCHANGE_NOW
            // 存在新类型
            dialogStatus?.let {
                // Any non-null dialogStatus decides the result on its own. If it has no match, the
                // result is NOT_SHOW, and status is never consulted.
                return DialogBuyStatus.getBookBuyStatusByDialogStatus(it) ?: ShowBuyStatus.NOT_SHOW
            }
            return when (status) {
                1 -> ShowBuyStatus.RECEIVE_NOW
                2 -> ShowBuyStatus.BUY_NOW
                3 -> ShowBuyStatus.VIP_RIGHTS
                4 -> ShowBuyStatus.RENEW_NOW
                5 -> ShowBuyStatus.EXCHANGE_NOW
                else -> ShowBuyStatus.NOT_SHOW
            }
        }

    val buyType: BuyType
        get() = DialogBuyStatus.getBuyType(dialogStatus) ?: BuyType.OTHERS

    val isBookScanCodeStatusError: Boolean
        get() {
            val errorStatusList = arrayOf(
                DialogBuyStatus.DIALOG_BOOK_NOT_OPEN,
            )
            // Only DIALOG_BOOK_NOT_OPEN counts as an error, so add entries to this array to widen
            // the check.
            return errorStatusList.contains(DialogBuyStatus.getStatus(dialogStatus))
        }
}
