/*
 * Wraps one required theme topic id in an immutable data class.
 */
package com.lorlavio.classroom.refactor.request

data class DynamicShareRequest(
    val themeTopicsId: Int,
)
