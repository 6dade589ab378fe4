/*
 * Pairs a non-null businessType string with a non-null businessTypeName string.
 */
package com.lorlavio.classroom.refactor.entity

data class FootPrintTypeBean constructor(
    val businessType: String,
    val businessTypeName: String
)
