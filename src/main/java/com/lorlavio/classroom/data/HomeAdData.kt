/*
 * Ad record fields, all nullable and without defaults.
 */
package com.lorlavio.classroom.data

/**
 * Every constructor call must supply all thirteen values, nulls included.
 */
data class HomeAdData(
    val id: Int?,
    val type: String?,
    val description: String?,
    val title: String?,
    val content: String?,
    val showType: Int?,
    val minVersion: Int?,
    val maxVersion: Int?,
    val coverUrl: String?,
    val sort: Int?,
    val activationTime: String?,
    val status: Boolean?,
    val businessId: Int?,
)
