/*
 * Holds one coin package: ids, amounts and price kept as strings, shelf, display and
 * purchase-limit states and counts; every field but isSelect may be null.
 */
package com.lorlavio.classroom.data

data class ChargeCoinInfo(
    val id: Int?,
    val skuId: Int?,
    val appleProductId: String?,
    val appleProductName: String?,
    val skuName: String?,
    val skuIcon: String?,
    val skuCount: String?,
    val bonusAmount: String?,
    val totalAmount: String?,
    val coinAmount: String?,
    val priceCny: String?,
    val isActive: Int?,
    val shelfStatus: Int?,
    val shelfStatusDesc: String?,
    val displayStatus: Int?,
    val displayStatusDesc: String?,
    val purchaseLimitType: Int?,
    val purchaseLimitDesc: String?,
    val purchaseLimitCount: Int?,
    val skuNote: String?,
    val sortOrder: Int?,
    val description: String?,
    val canPurchase: Boolean?,
    val userPurchaseCount: Int?,
    val remainingCount: Int?,
    val inAppPurchaseSupported: Int?,
    val purchaseReason: String?,
    var isSelect: Boolean = false
)
