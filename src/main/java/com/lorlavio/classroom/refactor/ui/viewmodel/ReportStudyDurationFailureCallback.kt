/*
 * Builds the study-duration failure callback, which only logs the error code, the message and the
 * request serialized to JSON.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import com.lorlavio.classroom.data.ReportStudyRequest
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.google.gson.Gson

fun reportStudyDurationFailureCallback(
    request: List<ReportStudyRequest>
): (code: String, msg: String) -> Unit = { code, msg ->
    Logger.d(
        "学习时长-VideoViewModel上报失败",
        "code=$code, msg=$msg, request=${Gson().toJson(request)}"
    )
}
