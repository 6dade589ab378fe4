/*
 * Holds an id, short name, short code and link type, all nullable.
 */
package com.lorlavio.classroom.data

data class ShortApiBean(
    val id: Int?,
    val shortName: String?,
    val shortCode: String?,
    val linkType: Int?
)
