/*
 * Builds a response handler bound to one study-duration batch. On success it logs the batch as
 * JSON and clears each item's cached time. On failure it logs the message and batch but leaves the
 * cache untouched.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.ReportStudyRequest
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.utils.StudyDurationReportManager
import com.google.gson.Gson

fun reportStudyDurationCallback(list: List<ReportStudyRequest>): (CommonResponse<Boolean>) -> Unit = { loadState ->
    if (loadState.isSuccess) {
        // \u4e0a\u62a5\u6210\u529f
        Logger.d("\u5b66\u4e60\u65f6\u957f-PointReadViewModel\u4e0a\u62a5\u6210\u529f", Gson().toJson(list))
        // Items are cleared by inCodesContentsId, so each request in the captured list must match
        // one that was sent.
        list.forEach { request ->
            StudyDurationReportManager.clearCacheTime(request.inCodesContentsId)
        }
    } else {
        // \u4e0a\u62a5\u5931\u8d25
        Logger.d("\u5b66\u4e60\u65f6\u957f-PointReadViewModel\u4e0a\u62a5\u5931\u8d25",
            "msg=${loadState.msg}, request=${Gson().toJson(list)}")
    }
}
