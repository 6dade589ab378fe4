/*
 * Holds an item's title, URL and crop id; each may be null.
 */
package com.lorlavio.classroom.data

data class UserCustomerData(
    val itemTitle: String?,
    val itemUrl: String?,
    val cropId: String?
)
