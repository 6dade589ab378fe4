/*
 * Failure callback that only logs: it writes no LiveData and clears no cached time.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import com.lorlavio.classroom.data.ReportStudyRequest
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.google.gson.Gson

/**
 * reportStudyDuration 失败回调：记录错误码、错误信息和请求内容。
 */
private class ReportStudyDurationFailureHandler(
    private val list: List<ReportStudyRequest>
) : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
        // Serialises the whole request list with a new Gson instance on each failure.
        Logger.d("学习时长-SignupViewModel上报失败", "code=${code}, msg=${msg}, request=${Gson().toJson(list)}")
    }
}
