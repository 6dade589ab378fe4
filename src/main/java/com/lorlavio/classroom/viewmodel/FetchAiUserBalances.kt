/*
 * Suspending call that forwards a workflow code to the model's service and returns its AI balance
 * response unchanged.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.AiUserBalancesData
import com.lorlavio.classroom.data.CommonResponse

/**
 * 获取用户AI余额信息。
 */
suspend fun fetchAiUserBalances(
    model: SplashViewModel,
    workflowCode: String
): CommonResponse<AiUserBalancesData> {
    return model.mService.getAiUserBalances(workflowCode)
}
