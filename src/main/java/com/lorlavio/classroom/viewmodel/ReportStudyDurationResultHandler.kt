/*
 * Response callback for a study duration report. On success it logs the list, clears the cached
 * time of each item and publishes the response data. On failure it only logs the message with the
 * request.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.ReportStudyRequest
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.utils.StudyDurationReportManager
import com.google.gson.Gson

private class ReportStudyDurationResultHandler(
    private val list: List<ReportStudyRequest>,
    private val viewModel: BookResourcesViewModel
) : (CommonResponse<Boolean>) -> Unit {
    override fun invoke(response: CommonResponse<Boolean>) {
        if (response.isSuccess) {
            Logger.d("学习时长-BookResourcesViewModel上报成功", Gson().toJson(list))
            // The cache is cleared only on success, so after a failed report the cached times are
            // kept.
            list.forEach {
                StudyDurationReportManager.clearCacheTime(it.inCodesContentsId)
            }
            viewModel._studyDurationInfo.value = response.data
        } else {
            Logger.d("学习时长-BookResourcesViewModel上报失败", "msg=${response.msg}, request=${Gson().toJson(list)}")
        }
    }
}
