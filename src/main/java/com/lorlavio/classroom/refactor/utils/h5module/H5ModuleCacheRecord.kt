package com.lorlavio.classroom.refactor.utils.h5module

/**
 * Cache metadata for a single module.
 */
data class H5ModuleCacheRecord(
    val moduleId: String,
    val revision: String,
    val version: String? = null,
    val builtAt: String? = null,
    val entryLocalPath: String? = null,
    val assets: Map<String, H5CachedAsset> = emptyMap(),
    val manifestFetchedAt: Long = System.currentTimeMillis()
)
