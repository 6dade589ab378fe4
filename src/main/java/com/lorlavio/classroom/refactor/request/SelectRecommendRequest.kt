/*
 * Paged recommendation query: isPage defaults to true, but pageNum and pageSize must always be
 * given.
 */
package com.lorlavio.classroom.refactor.request

data class SelectRecommendRequest(
    val data: SelectRecommendData,
    val isPage: Boolean = true,
    val pageNum: Int,
    val pageSize: Int
) {
    data class SelectRecommendData(
        val gradeCode: String? = null,
        val subjectCode: String? = null,
        val cityCode: String? = null
    )
}
