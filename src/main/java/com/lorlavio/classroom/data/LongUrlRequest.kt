/*
 * Carries one mutable short code string.
 */
package com.lorlavio.classroom.data

data class LongUrlRequest(
    var shortCode: String
)
