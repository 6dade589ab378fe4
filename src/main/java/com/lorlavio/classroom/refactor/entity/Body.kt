/*
 * Wraps one NameValuePairsX value, which may be null.
 */
package com.lorlavio.classroom.refactor.entity

data class Body(
    val nameValuePairs: NameValuePairsX?
)
