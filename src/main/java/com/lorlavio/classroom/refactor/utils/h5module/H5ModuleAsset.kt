package com.lorlavio.classroom.refactor.utils.h5module

import com.google.gson.annotations.SerializedName

/**
 * 模块资源文件描述
 */
data class H5ModuleAsset(
    @SerializedName("path")
    val path: String,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("hash")
    val hash: String,
    @SerializedName("size")
    val size: Long = 0L,
    @SerializedName("url")
    val url: String? = null
)
