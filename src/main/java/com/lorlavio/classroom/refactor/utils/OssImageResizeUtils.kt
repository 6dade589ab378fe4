/*
 * Adds an OSS resize parameter to an image URL, and leaves the URL unchanged when it is null,
 * blank, already processed, or when either size is not positive.
 */
package com.lorlavio.classroom.refactor.utils

object OssImageResizeUtils {
    fun buildImageUrlWithOssParams(
        originalUrl: String?,
        width: Int,
        height: Int
    ): String? {
        if (originalUrl.isNullOrBlank() || width <= 0 || height <= 0) {
            return originalUrl
        }
        if (originalUrl.contains("x-oss-process=")) {
            return originalUrl // 已经有参数，不做处理
        }
        val ossParam = "image/resize,m_lfit,w_${width},h_${height}"
        // For example, "a.jpg?v=1" with 100 and 50 gives
        // "a.jpg?v=1&x-oss-process=image/resize,m_lfit,w_100,h_50".
        val separator = if (originalUrl.contains("?")) "&" else "?"
        return "$originalUrl${separator}x-oss-process=$ossParam"
    }
}
