/*
 * Maps each purchase-button state to a status code and button text; codes run 0 to 5 in
 * declaration order, and NOT_SHOW carries an empty label.
 */
package com.lorlavio.classroom.data

enum class ShowBuyStatus(val status: Int, val buttonText: String) {
    /**
     * 不展示
     */
    NOT_SHOW(0, ""),

    /**
     * 立即领取
     */
    RECEIVE_NOW(1, "立即领取"),

    /**
     * 立即购买
     */
    BUY_NOW(2, "立即购买"),

    /**
     * 立即开通
     */
    VIP_RIGHTS(3, "立即开通"),

    /**
     * 立即续费
     */
    RENEW_NOW(4, "立即续费"),

    /**
     * 立即兑换
     */
    EXCHANGE_NOW(5, "立即兑换")
}
