/*
 * Keeps a most-recent-first list of at most 20 debug WebView URLs under one cache key. `save`
 * normalizes the URL, removes any duplicate and puts it first. `remove` and `clearAll` rewrite or
 * clear the same key. `load` falls back to an empty list when nothing is stored or the data cannot
 * be parsed.
 */
package com.lorlavio.classroom.debug

import com.lorlavio.classroom.refactor.core.cache.CacheManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import java.util.Locale

object DebugSdkWebViewUrlHistoryStore {

    private const val HISTORY_KEY = "debug_sdk_webview_url_history"
    private const val MAX_COUNT = 20

    fun load(): List<String> {
        CacheManager.getInstance()
        // A missing key returns an empty list, and a parse exception below does the same.
        val raw = MMKV.defaultMMKV().decodeString(HISTORY_KEY) ?: return emptyList()
        return try {
            val type = object : TypeToken<List<String>>() {}.type
            Gson().fromJson<List<String>>(raw, type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Example: history [b, a] and save(a) gives [a, b]. With 20 entries already stored, the new
     * one goes first and the oldest is dropped.
     */
    fun save(url: String) {
        val normalized = normalizeUrl(url) ?: return
        val merged = load().filterNot { it == normalized }.toMutableList()
        merged.add(0, normalized)
        val capped = if (merged.size > MAX_COUNT) merged.take(MAX_COUNT) else merged
        CacheManager.getInstance().putList(HISTORY_KEY, capped)
    }

    fun remove(url: String) {
        val normalized = normalizeUrl(url) ?: url.trim()
        val list = load().filterNot { it == normalized }
        CacheManager.getInstance().putList(HISTORY_KEY, list)
    }

    fun clearAll() {
        CacheManager.getInstance().clear(HISTORY_KEY)
    }

    fun normalizeUrl(raw: String): String? {
        val value = raw.trim()
        if (value.isEmpty()) return null
        val lower = value.lowercase(Locale.ROOT)
        return when {
            lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("file://") -> value
            else -> "https://$value"
        }
    }
}
