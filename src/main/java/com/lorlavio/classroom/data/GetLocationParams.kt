/*
 * Location request options: a nullable type string and a nullable high-accuracy flag.
 */
package com.lorlavio.classroom.data

data class GetLocationParams(
    val type: String?,
    val isHighAccuracy: Boolean?
)
