/*
 * Holds message ids, display type, body and extra sections, with snake_case names and every field
 * nullable.
 */
package com.lorlavio.classroom.refactor.entity

data class NameValuePairs(
    val agoo_msg_id: String?,
    val body: Body?,
    val display_type: String?,
    val extra: Extra?,
    val msg_id: String?
)
