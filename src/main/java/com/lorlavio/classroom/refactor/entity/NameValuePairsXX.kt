/*
 * Wraps one nullable custom string; data class equality compares only it.
 */
package com.lorlavio.classroom.refactor.entity

data class NameValuePairsXX(
    val custom: String?
)
