/*
 * Defines the purchase-dialog states, each keyed by an integer code, and maps a code to a purchase
 * type and to a displayed purchase status. Lookups go through getStatus, which turns the raw code
 * into an entry. getBuyType and getBookBuyStatusByDialogStatus then branch on that entry. Null or
 * unknown codes become DIALOG_NOT_SHELF, so both mappers handle them as the removed-from-shelf
 * state.
 */
package com.lorlavio.classroom.data

/**
 * dialogStatus is the code that getStatus matches on. desc is only a constructor parameter and is
 * not stored as a property, so it cannot be read at runtime.
 */
enum class DialogBuyStatus(val dialogStatus: Int, desc: String) {
    DIALOG_HAVE_PRODUCT(1, "已拥有-【无按钮】"),
    DIALOG_BOOK_NOT_OPEN(2, "图书未启用-【无按钮】"),
    DIALOG_NOT_SHELF(3, "已下架-【无按钮】"),
    DIALOG_FREE_RECEIVE(4, "已开启售卖-未拥有-【免费领取】"),
    DIALOG_CHARGE_VIP_FREE_RECEIVE(5, "会员商品有权益-未拥有-【VIP免费领取】"),
    DIALOG_FREE_USE(6, "免费使用-【无按钮】"),
    DIALOG_CHARGE_BUY_FIRST(7, "非会员-商品有权益-未拥有-【立即购买+VIP免费】"),
    DIALOG_CHARGE_BUY_FIRST_VIP_EXPIRE(8, "非会员-商品有权益-会员已过期-未拥有-【立即购买+VIP免费】"),
    DIALOG_CHARGE_VIP_FIRST(9, "非会员-商品有权益-未拥有-【VIP免费使用】"),
    DIALOG_CHARGE_VIP_FIRST_VIP_EXPIRE(10, "非会员-会员过期-商品有权益-未拥有-【会员已过期续费享受完整内容】"),
    DIALOG_PLAN_END(11, "打卡计划-未拥有-未售委-上架已截止-【无按钮】"),

    /**
     * 未售卖且无图书会员权益，无按钮
     */
    DIALOG_NOT_SALE_NO_VIP_RIGHTS(12, "未售卖-在售无会员权益-【无按钮】"),
    DIALOG_VIDEO_NO_VIP_DISCOUNT(13, "商品无权益-未拥有-会员折扣为100%-【立即购买】"),

    /**
     * -VIP专享XX折,立省XX
     */
    DIALOG_VIDEO_VIP_DISCOUNT(14, "会员-商品无权益-未拥有-会员折扣小于100%-【立即购买】-VIP专享XX折,立省XX"),

    /**
     * -开通VIP享XX折,立省XXXX
     */
    DIALOG_VIDEO_NOT_BUY(15, "非会员-商品无权益a-未拥有-会员折扣小于100%-【立即购买】-开通VIP享XX折,立省XXXX"),
    DIALOG_EXPIRE_HAS_DISCOUNT(16, "商品权益过期-有会员折扣-会员折扣小于100%-【立即购买+xx卡过期】"),
    DIALOG_NOT_BUY_HAS_DISCOUNT(17, "未购买商品权益-有会员折扣-会员折扣小于100%-【立即购买+XX卡免费】"),

    /**
     * -开通VIP享XX折,立省XX
     */
    DIALOG_NOT_BUY_NO_DISCOUNT(18, "未购买商品品权益--无会员折扣-会员折扣小于100%-【立即购买+XX卡免费】-开通VIP享EXX折,立省XX"),

    /**
     * -开通VIP享XX折,立省XX
     */
    DIALOG_EXPIRE_NO_DISCOUNT(19, "商品权益过期--无会员折扣-会员折扣小于100%-【立即购买+XX卡过期】-开通VIP享XX折,立省XX");

    companion object {
        /**
         * Searches values() one by one. A null code never equals any entry's code, so null and
         * out-of-range codes such as 0 or 20 fall back to DIALOG_NOT_SHELF.
         */
        fun getStatus(status: Int?): DialogBuyStatus {
            return values().find {
                status == it.dialogStatus
            }?:DIALOG_NOT_SHELF
        }

        /**
         * Returns null for the no-button states. For example, code 1, or an unknown code that
         * falls back to DIALOG_NOT_SHELF, reaches the else branch.
         */
        fun getBuyType(dialogStatus: Int?) : BuyType? {
            return when(getStatus(dialogStatus)) {
                DIALOG_FREE_RECEIVE -> {
                    BuyType.FREE
                }
                DIALOG_CHARGE_VIP_FREE_RECEIVE -> {
                    BuyType.VIP_FREE
                }
                DIALOG_CHARGE_VIP_FIRST, DIALOG_CHARGE_BUY_FIRST, DIALOG_CHARGE_VIP_FIRST_VIP_EXPIRE,
                DIALOG_CHARGE_BUY_FIRST_VIP_EXPIRE -> {
                    BuyType.VIP
                }
                DIALOG_VIDEO_NOT_BUY, DIALOG_NOT_BUY_NO_DISCOUNT,
                DIALOG_EXPIRE_NO_DISCOUNT -> {
                    BuyType.SPECIAL
                }
                DIALOG_VIDEO_NO_VIP_DISCOUNT, DIALOG_VIDEO_VIP_DISCOUNT,
                DIALOG_EXPIRE_HAS_DISCOUNT, DIALOG_NOT_BUY_HAS_DISCOUNT-> {
                    BuyType.PAY
                }
                else -> null
            }
        }


        /**
         * 根据前端弹窗状态决策 图书的售卖状态
         */
        fun getBookBuyStatusByDialogStatus(status: Int): ShowBuyStatus? {
            // The when has no else, so it must cover all 19 entries; adding an entry without a
            // branch here breaks compilation. Each branch yields a non-null value.
            return when (getStatus(status)) {
                // 立即领取
                DIALOG_FREE_RECEIVE, DIALOG_CHARGE_VIP_FREE_RECEIVE -> {
                    ShowBuyStatus.RECEIVE_NOW
                }
                DIALOG_CHARGE_BUY_FIRST,
                DIALOG_CHARGE_BUY_FIRST_VIP_EXPIRE, DIALOG_NOT_BUY_NO_DISCOUNT, DIALOG_EXPIRE_NO_DISCOUNT,
                DIALOG_VIDEO_NO_VIP_DISCOUNT, DIALOG_VIDEO_VIP_DISCOUNT, DIALOG_NOT_BUY_HAS_DISCOUNT-> {
                    ShowBuyStatus.BUY_NOW
                }
                // Expired states 10 and 16 show RENEW_NOW, while expired states 8 and 19 stay in
                // the BUY_NOW group above.
                DIALOG_CHARGE_VIP_FIRST_VIP_EXPIRE, DIALOG_EXPIRE_HAS_DISCOUNT-> {
                    ShowBuyStatus.RENEW_NOW
                }
                // 展示 VIP展示状态
                DIALOG_CHARGE_VIP_FIRST, DIALOG_VIDEO_NOT_BUY -> {
                    ShowBuyStatus.VIP_RIGHTS
                }
                DIALOG_HAVE_PRODUCT, DIALOG_BOOK_NOT_OPEN, DIALOG_NOT_SHELF, DIALOG_FREE_USE,
                DIALOG_PLAN_END, DIALOG_NOT_SALE_NO_VIP_RIGHTS -> {
                    ShowBuyStatus.NOT_SHOW
                }
            }
        }
    }

}
