/*
 * Holds a member card's display style, name and code, each of which may be null.
 */
package com.lorlavio.classroom.refactor.entity

data class MemberCardTypeBean(
    val displayStyle: String?,
    val memberCardName: String?,
    val memberCardCode: String?
)
