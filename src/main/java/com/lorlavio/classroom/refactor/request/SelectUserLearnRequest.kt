/*
 * Paged query whose data wrapper and its learnStatus filter may both be null; isPage defaults to
 * true.
 */
package com.lorlavio.classroom.refactor.request

data class SelectUserLearnRequest(
    val data: SelectUserLearnData?,
    val isPage: Boolean = true,
    val pageNum: Int,
    val pageSize: Int,
) {
    data class SelectUserLearnData(
        val learnStatus: Int?
    )
}
