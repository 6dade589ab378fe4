/*
 * Wraps a single non-null URL string for scheme rules.
 */
package com.lorlavio.classroom.data

data class WebUrl(
    val schemeRuleUrl: String
)
