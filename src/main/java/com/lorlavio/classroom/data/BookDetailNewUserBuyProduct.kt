/*
 * Gson-mapped product entry with every field nullable; materialDuration is parsed through
 * NullableIntAdapter rather than Gson's default handling.
 */
package com.lorlavio.classroom.data

import com.google.gson.annotations.JsonAdapter

data class BookDetailNewUserBuyProduct(
    val productId: Int?,
    val productName: String?,
    val introduction: String?,
    @JsonAdapter(NullableIntAdapter::class)
    val materialDuration: Int?,
    val coverUrl: String?,
    val productType: String?
)
