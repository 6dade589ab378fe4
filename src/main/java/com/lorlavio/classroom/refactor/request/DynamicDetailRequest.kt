/*
 * Requests one item by its required id; repliesNum defaults to 10 when omitted.
 */
package com.lorlavio.classroom.refactor.request

data class DynamicDetailRequest(
    val id: Int,
    val repliesNum: Int? = 10,
)
