/*
 * Groups device model, system version, app version and device id as read-only nullable strings.
 */
package com.lorlavio.classroom.data

data class DeviceInfo(
    val deviceModel: String?,
    val systemVersion: String?,
    val appVersion: String?,
    val deviceId: String?
)
