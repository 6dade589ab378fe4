/*
 * On success, stores the course request, the courses in repo and the LiveData value; on failure
 * all three keep their earlier values.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.CruseInfoData
import com.lorlavio.classroom.data.CurseTabDataRequest

internal inline fun HomeViewModel.handleSynchronousCourses(response: CommonResponse<List<CruseInfoData>>, curseTabDataRequest: CurseTabDataRequest){
    if (response.isSuccess){
        // lastCourseRequest is updated only on success, so it always matches the courses held in
        // repo and _curseData.
        lastCourseRequest = curseTabDataRequest
        repo.coursesData = response.data
        _curseData.value = response.data
    }
}
