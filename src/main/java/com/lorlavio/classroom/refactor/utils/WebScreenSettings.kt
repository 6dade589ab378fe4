/*
 * Finds the screenSettings query value in a URL. It checks the URL itself first, then the
 * URL-decoded url parameter. Blank input, a missing value or any parse exception gives null.
 */
package com.lorlavio.classroom.refactor.utils

import android.net.Uri
import com.blankj.utilcode.util.LogUtils
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

object WebScreenSettings {

    fun extractScreenSettingsQueryParam(rawUrl: String?): String? {
        if (rawUrl.isNullOrBlank()) return null
        return try {
            val uri = Uri.parse(rawUrl)
            val direct = uri.getQueryParameter("screenSettings")
            if (direct != null) return direct

            // Only one level of nesting is searched, and a missing url parameter ends the search
            // with null.
            val encodedInner = uri.getQueryParameter("url") ?: return null
            val inner = URLDecoder.decode(encodedInner, StandardCharsets.UTF_8.name())
            Uri.parse(inner).getQueryParameter("screenSettings")
        } catch (e: Exception) {
            LogUtils.e("WebScreenSettings", "解析 screenSettings 失败: ${e.message}")
            null
        }
    }
}
