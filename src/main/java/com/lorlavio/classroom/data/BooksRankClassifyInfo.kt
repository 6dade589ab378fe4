package com.lorlavio.classroom.data

/**
 * Every field is nullable, so a missing value in the source data yields null instead of a failure.
 */
data class BooksRankClassifyInfo(
    var id: Int?,
    var name: String?,
    var type: String?,
    var rankId: Int?,
    var weight: Int?,
    var isLock: Boolean?,
    var lockFlag: Int?,
    var defaultImage: String? = null,
    var selectedImage: String? = null,
    // Comma-separated list of platforms this classify is shown on, e.g. "APP"
    var displayPlatform: String? = null
)
