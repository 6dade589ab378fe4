// Stand-in for MMKV (com.tencent.mmkv), written for this project: MMKV's native code can't load on
// the JVM, so this key-value store keeps its values in the app's SharedPreferences ("mmkv.default").
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

/**
 * Values live in one SharedPreferences file rather than MMKV's own memory-mapped file, so
 * totalSize reports the size of the stored text, not of a file.
 */
class MMKV private constructor(private val prefs: SharedPreferences) {

    fun encode(key: String, value: String?): Boolean = prefs.edit().putString(key, value).commit()

    fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()

    fun decodeString(key: String): String? = prefs.all[key] as? String

    fun decodeBool(key: String): Boolean = prefs.all[key] as? Boolean ?: false

    fun containsKey(key: String): Boolean = prefs.contains(key)

    fun removeValueForKey(key: String) {
        prefs.edit().remove(key).commit()
    }

    fun clearAll() {
        prefs.edit().clear().commit()
    }

    /** SharedPreferences has no file space to give back. */
    fun trim() {}

    /** Bytes the stored keys and values take, in UTF-8. */
    fun totalSize(): Long = prefs.all.entries.sumOf { (k, v) ->
        (k.toByteArray().size + v.toString().toByteArray().size).toLong()
    }

    companion object {
        private var root: Context? = null
        private var default: MMKV? = null

        @JvmStatic
        fun initialize(context: Context): String {
            root = context.applicationContext ?: context
            // A new application context (each Robolectric test has one) gets its own store.
            default = null
            return root!!.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV {
            val context = root ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            return default ?: MMKV(context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE))
                .also { default = it }
        }
    }
}
