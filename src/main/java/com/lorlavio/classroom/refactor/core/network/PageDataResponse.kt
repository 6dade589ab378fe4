package com.lorlavio.classroom.refactor.core.network

import java.io.Serializable

/**
 * Paged wrapper; total stays 0 unless deserialization writes the val field.
 */
class PageDataResponse<T> : Serializable {
    var data: T? = null
    val total: Int = 0
    /** Whether the server has a page after this one; null when the response does not say. */
    val hasNextPage: Boolean? = null
}
