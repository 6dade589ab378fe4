/*
 * Holds a course-detail request and sends it to owner.mService when invoked as a suspend function,
 * returning the raw response.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.CurseDetailRequest
import com.lorlavio.classroom.data.CurseTabListInfoData

internal class SynchronousCoursesDetailCall(
    private val owner: OrderViewModel,
    private val request: CurseDetailRequest
) {
    /**
     * The response is not checked here; the matching handler deals with failure.
     */
    suspend operator fun invoke(): CommonResponse<CurseTabListInfoData> =
        owner.mService.getSynchronousCourseDetail(request)
}
