/*
 * Pair of optional channel code and review version, both defaulting to null.
 */
package com.lorlavio.classroom.data

data class ReviewDetailParam(
    val channelCode: String? = null,
    val reviewVersion: String? = null
)
