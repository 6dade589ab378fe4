/*
 * Holds AI crystal balance figures; every field is nullable.
 */
package com.lorlavio.classroom.data

data class AiUserBalancesData(
    val tipType: Int?,
    val billingMultiplier: Int?,
    val freeCrystals: Int?,
    val dailyResetQuantity: Int?,
    val purchasedCrystals: Int?,
)
