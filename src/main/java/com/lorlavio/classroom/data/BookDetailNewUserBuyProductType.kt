/*
 * Pairs a productType value with its productTypeName, and either may be null.
 */
package com.lorlavio.classroom.data

data class BookDetailNewUserBuyProductType(
    val productType: String?,
    val productTypeName: String?
)
