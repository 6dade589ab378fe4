/*
 * Suspending HomeViewModel extension that sends the course-tab request to mService; the caller
 * keeps the request to pass on to handleSynchronousCourses.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.CruseInfoData
import com.lorlavio.classroom.data.CurseTabDataRequest

suspend inline fun HomeViewModel.fetchSynchronousCourses(curseTabDataRequest: CurseTabDataRequest):CommonResponse<List<CruseInfoData>>{
    return mService.getSynchronousCoursesTab(curseTabDataRequest)
}
