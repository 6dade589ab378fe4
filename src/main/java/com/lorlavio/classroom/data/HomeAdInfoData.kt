/*
 * Serializable ad details with redirect fields; id is a String here, unlike HomeAdData's Int.
 */
package com.lorlavio.classroom.data

import java.io.Serializable

/**
 * Only businessType has a default, so skipping it means naming practiceType and screenSettings.
 */
data class HomeAdInfoData(
    val id: String?,
    val type: String?,
    val description: String?,
    val redirectType: Int?,
    val redirectUri: String?,
    val redirectAppId: String?,
    val title: String?,
    val content: String?,
    val showType: Int?,
    val sort: Int?,
    val coverUrl: String?,
    val activationTime: String?,
    val businessId: Int?,
    val businessType: Int? = null,
    val practiceType: String?,
    val screenSettings: Int?
) : Serializable
