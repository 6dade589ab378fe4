/*
 * Writes a successful latest-study-record result into the live data it was given, rather than into
 * a view model field.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.LastStudyLogData

/**
 * 获取最近一条学习记录结果处理
 */
internal class LastStudyLogHandler(
    private val liveData: MutableLiveData<LastStudyLogData>
) {
    fun handle(result: CommonResponse<LastStudyLogData>) {
        if (result.isSuccess) {
            // Setting value directly must happen on the main thread, as LiveData requires.
            liveData.value = result.data
        }
    }
}
