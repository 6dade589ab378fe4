/*
 * Keeps one JSON-serialized H5ModuleCacheRecord per module under a "module:"-prefixed key, plus a
 * single registry etag, in a private SharedPreferences file. Every write uses apply(), so it
 * returns before the data reaches disk, while reads see the new value at once.
 */
package com.lorlavio.classroom.refactor.utils.h5module

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.GsonUtils

/**
 * Persists h5 module cache metadata in SharedPreferences as JSON.
 */
class H5ModuleCacheStore(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun get(moduleId: String): H5ModuleCacheRecord? {
        val json = prefs.getString(key(moduleId), null) ?: return null
        // Malformed JSON is treated as a missing record
        return runCatching { GsonUtils.fromJson(json, H5ModuleCacheRecord::class.java) }.getOrNull()
    }

    fun save(record: H5ModuleCacheRecord) {
        prefs.edit().putString(key(record.moduleId), GsonUtils.toJson(record)).apply()
    }

    fun getRegistryEtag(): String? = prefs.getString(KEY_REGISTRY_ETAG, null)

    /**
     * Putting a null string removes the key, so getRegistryEtag then returns null.
     */
    fun setRegistryEtag(etag: String?) {
        prefs.edit().putString(KEY_REGISTRY_ETAG, etag).apply()
    }

    /**
     * Only keys with the module prefix count, so the etag entry is left out, and each id comes
     * back with the prefix stripped.
     */
    fun listModuleIds(): List<String> =
        prefs.all.keys.filter { it.startsWith(PREFIX_MODULE) }.map { it.removePrefix(PREFIX_MODULE) }

    fun remove(moduleId: String) {
        prefs.edit().remove(key(moduleId)).apply()
    }

    private fun key(moduleId: String): String = "$PREFIX_MODULE$moduleId"

    companion object {
        private const val PREFS_NAME = "h5_module_cache"
        private const val KEY_REGISTRY_ETAG = "registry_etag"
        private const val PREFIX_MODULE = "module:"
    }
}
