/*
 * Paging request wrapper whose defaults ask for the first page of 20 items; data stays null until
 * set.
 */
package com.lorlavio.classroom.refactor.core.network

import java.io.Serializable

/**
 * Paged request body: page number (from 1), page size and the query payload in data.
 */
class PageDataRequest<T> : Serializable {
    var pageNum: Int = 1
    var pageSize: Int = 20
    var data: T? = null
}
