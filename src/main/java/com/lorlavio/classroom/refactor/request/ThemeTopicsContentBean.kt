package com.lorlavio.classroom.refactor.request

/**
 * 主题学习上传作业接口请求体
 * @param type 文件类型
 * @param fileDuration 音频时长
 */
data class ThemeTopicsContentBean(
    val type: Int,
    val fileUrl: String,
    val fileDuration: Int = 0, //音频时长
    val fileSize: Double = 0.0,//文件大小
)
