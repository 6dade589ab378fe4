/*
 * Reports and clears the app's internal and external cache folders; an unavailable external folder
 * is skipped.
 */
package com.lorlavio.classroom.utils

import android.content.Context
import com.blankj.utilcode.util.FileUtils
import java.util.Locale

/**
 * App cache on disk (internal and external cache dirs): its size for the settings page, and
 * clearing it.
 */
object CacheManager {

    private fun cacheDirs(context: Context) = listOfNotNull(context.cacheDir, context.externalCacheDir)

    fun getTotalCacheSize(context: Context): String {
        // Folders that do not exist count as 0 bytes.
        var size = cacheDirs(context).sumOf { if (it.exists()) FileUtils.getLength(it) else 0L }.toDouble()
        val units = listOf("B", "KB", "MB", "GB")
        var unit = 0
        // Divides by 1024 up to GB: 1536000 bytes become 1500 KB, then 1.46 MB, printed as
        // "1.5MB". Locale.US keeps the decimal separator a dot.
        while (size >= 1024 && unit < units.size - 1) {
            size /= 1024
            unit++
        }
        return String.format(Locale.US, "%.1f%s", size, units[unit])
    }

    fun clearAllCache(context: Context) {
        cacheDirs(context).forEach { FileUtils.deleteAllInDir(it) }
    }
}
