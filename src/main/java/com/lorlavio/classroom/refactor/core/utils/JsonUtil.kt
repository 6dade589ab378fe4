/*
 * Wraps one shared Gson. Because fromJson casts without a check, a wrong T fails later, where the
 * result is used.
 */
package com.lorlavio.classroom.refactor.core.utils

import com.google.gson.Gson

object JsonUtil {
    private val gson = Gson()

    @Suppress("UNCHECKED_CAST")
    fun <T> fromJson(json: String, clazz: Class<*>): T = gson.fromJson(json, clazz) as T

    fun toJson(any: Any?): String = gson.toJson(any)
}
