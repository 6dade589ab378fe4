/*
 * Nullable paper id and submit flag, with reassignable business id and type.
 */
package com.lorlavio.classroom.data

data class QuestionData(
    val isSubmit: Boolean?,
    val paperId: Int?,
    var businessId: Int?,
    var businessType: Int?
)
