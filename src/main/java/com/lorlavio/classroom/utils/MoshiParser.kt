package com.lorlavio.classroom.utils

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

object MoshiParser {

    // 全局共享的 Moshi 实例
    // 使用 addLast 确保如果有自定义 Adapter，会优先生效
    private val moshi: Moshi by lazy {
        // addLast puts the reflective Kotlin factory after any adapters added earlier.
        Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }

    /**
     * 【普通对象】解析 JSON
     *
     * @param jsonString JSON 字符串
     * @return 解析后的对象，失败返回 null
     */
    private inline fun <reified T> fromJson(jsonString: String): T? {
        // Blank input returns null without calling Moshi; the Type overload has no such check.
        if (jsonString.isBlank()) return null
        return runCatching {
            // T::class.java drops type arguments, so List<Foo> needs the Type overload.
            val adapter = moshi.adapter<T>(T::class.java)
            adapter.fromJson(jsonString)
        }.onFailure {
            it.printStackTrace()
        }.getOrNull()
    }

    /**
     * 【集合/泛型】解析 JSON
     * 因为 Java 泛型擦除，无法直接传 T，需要借助 Type
     *
     * @param jsonString JSON 字符串
     * @param type 类型描述
     * @return 解析后的对象，失败返回 null
     */
    fun <T> fromJson(jsonString: String, type: Type): T? {
        // Malformed JSON or a missing adapter returns null with a printed trace; a literal "null"
        // also returns null.
        return runCatching {
            val adapter = moshi.adapter<T>(type)
            adapter.fromJson(jsonString)
        }.onFailure {
            it.printStackTrace()
        }.getOrNull()
    }

}
