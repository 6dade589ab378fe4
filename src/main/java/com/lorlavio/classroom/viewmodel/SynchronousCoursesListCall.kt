/*
 * Holds a course-list request and fetches the list through owner.mService when invoked. The list
 * handler in this package discards the response unless its generation still equals
 * owner.latestGen.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.CruseInfoData
import com.lorlavio.classroom.data.CurseListDataRequest

internal class SynchronousCoursesListCall(
    private val owner: OrderViewModel,
    private val request: CurseListDataRequest
) {
    suspend operator fun invoke(): CommonResponse<List<CruseInfoData>> =
        owner.mService.getSynchronousCourseList(request)
}
