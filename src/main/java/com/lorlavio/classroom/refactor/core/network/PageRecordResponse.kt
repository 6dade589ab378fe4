/*
 * Serializable wrapper carrying one nullable record of type T plus a total count.
 */
package com.lorlavio.classroom.refactor.core.network

import java.io.Serializable

class PageRecordResponse<T> : Serializable {
    var record: T? = null
    val total: Int = 0
}
