/*
 * Asks the service for a device's last login type, sent as the single deviceSn field.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.LastLoginType

internal suspend fun LoginViewModel.requestLastLogin(deviceSn: String): CommonResponse<LastLoginType> =
    mService.lastLogin(
        hashMapOf("deviceSn" to deviceSn)
    )
