package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.ReportStudyRequest

/**
 * 播放资源时间上报
 */
suspend fun BookResourcesViewModel.fetchReportStudyDuration(list: List<ReportStudyRequest>) =
    mService.reportStudyDuration(list)
