/*
 * Suspending call that wraps a possibly null chapter id in SaveStudyLogParam and sends it through
 * mService.saveStudyLog.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.EmptyResponse
import com.lorlavio.classroom.data.SaveStudyLogParam

suspend inline fun PointReadViewModel.saveStudyLogRequest(
    pointReadingChapterId: Int?,
): EmptyResponse = mService.saveStudyLog(SaveStudyLogParam(pointReadingChapterId))
