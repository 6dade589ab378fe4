/*
 * Indexes any value by string key, giving null unless it is a map.
 */
package com.lorlavio.classroom.refactor.core.extension

operator fun Any?.get(key: String): Any? {
    val map = this as? Map<*, *> ?: return null
    return map.entries.find { it.key == key }?.value
}
