package com.lorlavio.classroom.data

/**
 * The label is a constructor parameter, not a property, so it cannot be read after construction.
 */
enum class PurchaseStatus(label: String) {
    HIDE("隐藏"), //隐藏
    PRODUCT_DELISTING("下架"), //下架

    ALL_PAY("购买"),  //  商品可以购买
    VIP_EXPIRED("vip 过期"), //  vip过期
    ALL_FREE("免费"), //  商品免费
    VIP_FREE("vip免费"),//vip免费
    PAY_VIP_EXPIRED("需购买vip过期"), // 需购买vip过期
    PAY_VIP_FREE("需购买vip免费"),//需购买vip免费
    PAY_VIP_EXPIRED_DISCOUNT("需购买vip过期且带折扣")// 需购买vip过期且带折扣
}
