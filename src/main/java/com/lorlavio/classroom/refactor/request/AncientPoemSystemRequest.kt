/*
 * Business id and type both default to one, isOut stays null unless set, and only businessType is
 * read-only.
 */
package com.lorlavio.classroom.refactor.request

data class AncientPoemSystemRequest(
    var businessId: Int? = 1,
    val businessType: Int = 1,
    var isOut: Int? = null,
)
