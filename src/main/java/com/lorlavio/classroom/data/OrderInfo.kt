/*
 * Wraps a list of Record values under one data property.
 */
package com.lorlavio.classroom.data

data class OrderInfo(
    val data: List<Record>
)
