/*
 * Success callback for study duration reporting: it logs the requests, clears cached time per
 * content only on a true result, then publishes the result.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.data.ReportStudyRequest
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.utils.StudyDurationReportManager
import com.google.gson.Gson

/**
 * reportStudyDuration 成功回调：记录日志，成功时清理缓存时长，并写入 liveData。
 */
private class ReportStudyDurationSuccessHandler(
    private val list: List<ReportStudyRequest>,
    private val liveData: MutableLiveData<Boolean?>
) : (Boolean?) -> Unit {
    override fun invoke(result: Boolean?) {
        Logger.d("学习时长-SignupViewModel上报成功", Gson().toJson(list))
        // 上报成功后清理各内容的缓存时长
        if (result == true) {
            for (request in list) {
                StudyDurationReportManager.clearCacheTime(request.inCodesContentsId)
            }
        }
        // Set last, so observers run after any cache clearing has finished.
        liveData.value = result
    }
}
