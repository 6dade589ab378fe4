/*
 * Pairs an appUserId with seven required, non-null strings describing a device, its alias and
 * client.
 */
package com.lorlavio.classroom.refactor.request

data class UMDeviceRequest(
    val appUserId: Int,
    val deviceId: String,
    val alias: String,
    val aliasType: String,
    val deviceToken: String,
    val client: String,
    val channel: String,
    val version: String,
)
