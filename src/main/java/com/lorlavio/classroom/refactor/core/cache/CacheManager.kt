/*
 * Wraps MMKV's default instance as a lazily built singleton that initializes MMKV with the
 * application context on first use. Strings and booleans are stored natively, while objects and
 * lists are stored as Gson JSON strings, so a value must be read back with the getter that matches
 * how it was written. The getters use hasKey to test for existence; it retries initialization when
 * MMKV reports it is not ready.
 */
package com.lorlavio.classroom.refactor.core.cache

import android.content.Context
import com.lorlavio.classroom.MyApplication
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

class CacheManager private constructor() {

    companion object {
        @Volatile
        private var instance: CacheManager? = null

        fun getInstance(): CacheManager {
            return instance ?: synchronized(this) {
                instance ?: build(MyApplication.instance()).also { instance = it }
            }
        }

        private fun build(context: Context): CacheManager {
            try {
                // If the native library fails to load, the error is swallowed and a CacheManager
                // is still returned.
                MMKV.initialize(context)
            } catch (e: UnsatisfiedLinkError) {//忽略原生库加载失败
            }
            return CacheManager()
        }
    }

    private fun getMMKV(): MMKV {
        return MMKV.defaultMMKV()
    }

    /**
     * 保存字符串
     */
    fun putString(key: String, text: String) {
        // Text is stored trimmed, so "  a " reads back as "a".
        getMMKV().encode(key, text.trim())
    }

    /**
     * 获取字符串
     */
    fun getString(key: String): String? {
        return if (hasKey(key)) {
            getMMKV().decodeString(key)
        } else {
            null
        }
    }

    /**
     * 保存布尔值
     */
    fun putBoolean(key: String, value: Boolean) {
        MMKV.defaultMMKV().encode(key, value)
    }

    /**
     * 获取布尔值
     */
    fun getBoolean(key: String, default: Boolean): Boolean {
        return if (hasKey(key)) {
            // The default applies only when the key is absent, not when a stored value is false.
            getMMKV().decodeBool(key)
        } else {
            default
        }
    }

    /**
     * 保存对象（Gson 自动序列化为 JSON 字符串）
     */
    fun <T> put(key: String, value: T) {
        // Gson serializes by the runtime class of value, and the JSON string replaces any earlier
        // value under the key.
        val json = Gson().toJson(value)
        MMKV.defaultMMKV().encode(key, json)
    }

    /**
     * 获取对象（自动从 JSON 字符串反序列化）
     */
    inline fun <reified T> get(key: String): T? {
        return if (hasKey(key)) {
            // T::class.java carries no type arguments, so generic collections should be read with
            // getList or getArrayList instead.
            Gson().fromJson(MMKV.defaultMMKV().decodeString(key), T::class.java)
        } else {
            null
        }
    }

    /**
     * 保存列表（Gson 序列化）
     */
    fun <T> putList(key: String, list: List<T>) {
        val json = Gson().toJson(list)
        MMKV.defaultMMKV().encode(key, json)
    }

    /**
     * 获取列表（Kotlin 方式）
     */
    inline fun <reified T> getList(key: String): List<T> {
        // A missing key yields an empty list. Parse failures do too, so corrupt data and absent
        // data look the same to callers.
        val json = MMKV.defaultMMKV().decodeString(key) ?: return emptyList()
        return try {
            // 使用匿名 TypeToken 子类保留泛型类型信息
            val type = object : TypeToken<List<T>>() {}.type
            Gson().fromJson(json, type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * 保存 ArrayList（Gson 序列化）
     */
    fun <T> putArrayList(key: String, list: ArrayList<T>) {
        val json = Gson().toJson(list)
        MMKV.defaultMMKV().encode(key, json)
    }

    /**
     * 获取 ArrayList（Kotlin 方式）
     */
    inline fun <reified T> getArrayList(key: String): ArrayList<T> {
        val json = MMKV.defaultMMKV().decodeString(key) ?: return arrayListOf()
        return try {
            // 同上，使用 object : TypeToken<...>()
            val type = object : TypeToken<ArrayList<T>>() {}.type
            Gson().fromJson(json, type) ?: arrayListOf()
        } catch (e: Exception) {
            arrayListOf()
        }
    }

    /**
     * 清除指定 key
     */
    fun clear(key: String) {
        // trim runs after the removal to reclaim file space.
        getMMKV().removeValueForKey(key)
        getMMKV().trim()
    }

    /**
     * 清除所有
     */
    fun clearAll() {
        getMMKV().clearAll()
        getMMKV().trim()
    }

    /**
     * 获取 MMKV 占用字节数
     */
    fun getMMKVTotalSizeBytes(): Long {
        return getMMKV().totalSize()
    }

    /**
     * 检查 key 是否存在
     */
    fun hasKey(key: String): Boolean {
        return try {
            // If MMKV is not initialized, containsKey throws IllegalStateException. This path
            // retries initialization and reports false even if the key may exist.
            getMMKV().containsKey(key)
        } catch (e: IllegalStateException) {
            // MMKV 未初始化时重新初始化
            try {
                build(MyApplication.instance())
            } catch (e: UnsatisfiedLinkError) {//忽略原生库加载失败
            }
            false
        }
    }
}
