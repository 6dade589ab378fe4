/*
 * Fetches the buy status for the given id through mService and returns the response unchanged;
 * being suspend, it must run inside a coroutine.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.BuySectionStatusData
import com.lorlavio.classroom.data.CommonResponse

suspend fun SplashViewModel.buySectionStatusCall(id: Int): CommonResponse<BuySectionStatusData> = mService.getBuySectionStatus(id)
