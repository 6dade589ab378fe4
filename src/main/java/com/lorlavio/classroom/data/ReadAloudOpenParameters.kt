/*
 * Java-serializable parameter set: books, business and chapter ids plus a non-null business type
 * are required, and the other four default to null.
 */
package com.lorlavio.classroom.data

import java.io.Serializable

/**
 * Serializing succeeds only if any non-null openReadSource is itself serializable.
 */
data class ReadAloudOpenParameters(
    var booksId: Int?,
    var businessId: Int?,
    var businessType: ReadAloudOpenBusinessType,
    var chapterId: Int?,
    var activityId: Int? = null,
    var rankClassifyId: Int? = null,
    var openReadSource: OpenReadSource? = null,
    var pageId: Int? = null

) : Serializable
