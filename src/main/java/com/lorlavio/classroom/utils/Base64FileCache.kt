/*
 * Stores base64 strings as files in the app cache, one per id, named by the id's MD5 hex digest.
 * Expiry is kept in each file's modification time. initIfNeeded must run before the first save,
 * load or cleanCache, because creating the directory reads the stored context.
 */
package com.lorlavio.classroom.utils

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest

object Base64FileCache {

    private lateinit var appContext: Context

    private val cacheDir: File by lazy {
        initIfNeeded(appContext)
        File(appContext.cacheDir, "base64_cache").apply {
            if (!exists()) mkdirs()
        }
    }

    // 首次调用时保存应用上下文
    fun initIfNeeded(context: Context): Base64FileCache {
        // Only the first context is kept; later calls return without changing it.
        synchronized(this) {
            if (!::appContext.isInitialized) {
                appContext = try {
                    context.applicationContext
                } catch (e: Exception) {
                    LogUtils.e("Cache", "初始化失败", e)
                    context
                }
            }
        }
        return this
    }

    // 存储（自动过期）
    fun save(id: String, base64: String) {
        val file = getCacheFile(id)
        FileOutputStream(file).use {
            it.write(base64.toByteArray())
        }
        // 设置过期时间（1周后）
        file.setLastModified(System.currentTimeMillis() + 7L * 24 * 3600 * 1000)
    }

    // 读取（检查时效）
    fun load(id: String): String? {
        val file = getCacheFile(id)
        return if (file.exists() && file.lastModified() > System.currentTimeMillis()) {
            file.readText()
        } else {
            // Expired or missing entries are removed and reported as null.
            file.delete()
            null
        }
    }

    // 生成缓存文件（带哈希文件名）
    private fun getCacheFile(id: String): File {
        val hash = MessageDigest.getInstance("MD5")
            .digest(id.toByteArray()).joinToString("") { "%02x".format(it) }
        return File(cacheDir, "img_$hash.b64")
    }

    // 清理过期文件
    fun cleanCache(maxAgeDays: Int = 7) {
        cacheDir.listFiles()?.forEach {
            // A file written by save carries a timestamp 7 days ahead, so with the default of 7 it
            // is deleted only 14 days after saving.
            if (System.currentTimeMillis() - it.lastModified() > maxAgeDays * 24L * 3600 * 1000) {
                it.delete()
            }
        }
    }
}
