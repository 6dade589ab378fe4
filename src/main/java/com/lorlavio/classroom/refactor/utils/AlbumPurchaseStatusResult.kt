/*
 * Pairs a resolved purchase status with its buy type, null when none applies.
 */
package com.lorlavio.classroom.refactor.utils

import com.lorlavio.classroom.data.BuyType
import com.lorlavio.classroom.data.PurchaseStatus

data class AlbumPurchaseStatusResult(
    val purchaseStatus: PurchaseStatus,
    val buyType: BuyType?,
)
