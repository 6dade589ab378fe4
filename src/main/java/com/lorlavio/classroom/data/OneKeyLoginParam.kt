/*
 * Serializable login payload with a one-time token; the other fields fall back to fixed defaults
 * when they are omitted.
 */
package com.lorlavio.classroom.data

import java.io.Serializable

data class OneKeyLoginParam(
    val oneTimeToken: String?,
    val authType: String = "ONE_CLICK_MOBILE",
    val state: String = "",
    val clientPlatform: String = "android",
    val tag: Boolean = true
) : Serializable
