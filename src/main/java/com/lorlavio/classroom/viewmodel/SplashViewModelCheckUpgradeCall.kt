/*
 * Sends an UpgradeParam to mService's upgrade check and returns the response unchanged.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.UpgradeData
import com.lorlavio.classroom.data.UpgradeParam

suspend fun SplashViewModel.checkUpgradeCall(param: UpgradeParam): CommonResponse<UpgradeData> = mService.checkUpgrade(param)
