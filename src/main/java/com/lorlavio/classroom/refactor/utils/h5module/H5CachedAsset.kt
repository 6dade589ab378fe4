package com.lorlavio.classroom.refactor.utils.h5module

/**
 * Represents a cached asset file on disk.
 */
data class H5CachedAsset(
    val hash: String,
    val path: String,
    val localPath: String,
    val size: Long = 0L
)
