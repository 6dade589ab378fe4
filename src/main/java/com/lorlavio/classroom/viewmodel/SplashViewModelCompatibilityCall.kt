/*
 * Looks up compatibility data for an internal code through mService, returning the response
 * unchanged.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.CompatibilityData

suspend fun SplashViewModel.compatibilityCall(internalCode: String): CommonResponse<CompatibilityData> = mService.compatibility(internalCode)
