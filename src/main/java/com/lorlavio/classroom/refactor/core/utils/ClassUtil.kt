/*
 * Casts one type argument of a ParameterizedType to a Class: the only one when there is a single
 * argument, otherwise the one at index.
 */
package com.lorlavio.classroom.refactor.core.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 反射工具类
 */
object ClassUtil {
    /**
     * 反射出type
     */
    fun <T> create(type: Type, index: Int = 0): Class<T> {
        val params = (type as ParameterizedType).actualTypeArguments
        // With a single argument the index is ignored, e.g. List<String> gives String for any
        // index.
        return (if (params.size <= 1) {
            params[0]
        } else {
            params[index]
        }) as Class<T>
    }
}
