/*
 * Builds the study-duration report callback, which logs the request as JSON, clears each reported
 * item's cached time only on success, then sets the result on LiveData.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.data.ReportStudyRequest
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.utils.StudyDurationReportManager
import com.google.gson.Gson

fun reportStudyDurationCallback(
    request: List<ReportStudyRequest>,
    liveData: MutableLiveData<Boolean>
): (Boolean?) -> Unit = { success ->
    Logger.d("学习时长-VideoViewModel上报成功", Gson().toJson(request))
    if (success == true) {
        // A false or null result keeps all cached times untouched.
        request.forEach {
            StudyDurationReportManager.clearCacheTime(it.inCodesContentsId)
        }
    }
    liveData.value = success
}
