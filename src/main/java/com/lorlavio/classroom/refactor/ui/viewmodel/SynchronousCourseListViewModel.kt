/*
 * Loads the synchronous course list for a textbook, grade and city and publishes it as a
 * CourseListState. Each call takes a fresh token. A success is applied only when its token is
 * still the latest, and then it receives the next requestId.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.data.CruseInfoData
import com.lorlavio.classroom.data.CurseListDataRequest
import com.lorlavio.classroom.refactor.core.base.BaseViewModel
import com.lorlavio.classroom.refactor.core.network.Request

/**
 * 同步课程列表。
 *
 * loadToken 用于丢弃过期的响应，避免先发出的请求晚返回时旧列表覆盖新列表。
 */
class SynchronousCourseListViewModel : BaseViewModel() {
    companion object {
        private const val TAG = "SyncCourseListVM"
    }

    /**
     * requestId grows with each accepted response. Two states holding equal lists therefore still
     * compare unequal.
     */
    data class CourseListState(
        val requestId: Long,
        val list: List<CruseInfoData>
    )

    private val _courseListState = MutableLiveData<CourseListState?>()
    val courseListState: LiveData<CourseListState?> = _courseListState

    /**
     * Counts only published states, while latestLoadToken counts every issued load, so the two
     * numbers drift apart once responses are dropped.
     */
    private var listRequestId = 0L
    private var latestLoadToken = 0L

    fun loadCourseList(textbookId: Int?, gradeCode: String?, cityCode: String?) {
        val loadToken = ++latestLoadToken
        Log.d(TAG, "loadCourseList selectAppCourseShowList: textbookId=$textbookId, gradeCode=$gradeCode, cityCode=$cityCode")
        val request = CurseListDataRequest(textbookId = textbookId, gradeCode = gradeCode, cityCode = cityCode)
        Request<List<CruseInfoData>>().apply {
            load { apiService.getSynchronousCourseList(request) }
            onSuccess {
                // Example: loads get tokens 1 and 2. When token 1's response arrives after token 2
                // was issued, 1 != 2 and it is ignored, even if load 2 later fails. Failures have
                // no handler, so the last state stays.
                if (loadToken != latestLoadToken) {
                    Log.d(
                        TAG,
                        "ignore stale course list response: token=$loadToken, latest=$latestLoadToken, textbookId=$textbookId"
                    )
                    return@onSuccess
                }
                _courseListState.value = CourseListState(
                    requestId = ++listRequestId,
                    list = it ?: emptyList()
                )
            }
        }.request()
    }
}
