/*
 * Suspending call that passes the whole batch to mService.reportStudyDuration and returns its
 * response unchanged.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.ReportStudyRequest

suspend inline fun PointReadViewModel.reportStudyDurationRequest(
    list: List<ReportStudyRequest>
): CommonResponse<Boolean> = mService.reportStudyDuration(list)
