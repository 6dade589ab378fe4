/*
 * Filter for the paged request, holding one required, non-null productType.
 */
package com.lorlavio.classroom.data

data class BookDetailNewUserBuyProductRequestData(
    val productType: String
)
