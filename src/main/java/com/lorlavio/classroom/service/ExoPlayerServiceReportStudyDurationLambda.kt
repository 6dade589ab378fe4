/*
 * Suspend callback that reports a batch of study-duration requests. It runs them through
 * AuthManager.apiDSL, calling reportStudyDuration in onRequest and checking the CommonResponse in
 * onResponse.
 */
package com.lorlavio.classroom.service

import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.ReportStudyRequest
import com.lorlavio.classroom.utils.AuthManager
import kotlinx.coroutines.CoroutineScope

internal class ExoPlayerServiceReportStudyDurationLambda(
    private val list: List<ReportStudyRequest>,
    private val service: ExoPlayerService
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AuthManager.apiDSL<CommonResponse<Boolean>> {
            onRequest {
                // Sends a mutable copy, and the original list stays as it is for the clearing and
                // logging below.
                AuthManager.mService.reportStudyDuration(list.toMutableList())
            }
            onResponse { commonResp: CommonResponse<Boolean> ->
                if (commonResp.isSuccess) {
                    // Cache times are cleared per content id only on success, so a failed report
                    // leaves them in place.
                    for (item in list) {
                        service.clearCacheTime(item.inCodesContentsId)
                    }
                    LogUtils.e("学习时长-旧音频上报成功: $list")
                } else {
                    LogUtils.e("学习时长-旧音频上报失败: ${commonResp.msg}, request=$list")
                }
            }
        }
    }

}
