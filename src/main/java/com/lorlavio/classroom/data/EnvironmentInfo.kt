/*
 * Groups user preferences, device details and network details into one immutable value.
 */
package com.lorlavio.classroom.data

data class EnvironmentInfo(
    val preferences: UserPreferences,
    val deviceInfo: DeviceInfo,
    val networkInfo: NetworkInfo
)
