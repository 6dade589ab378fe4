/*
 * Suspending shortcut forwarding the user course save request to mService.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.UserCourseRequest

suspend fun OrderViewModel.requestSaveUserCourse(request: UserCourseRequest) =
        mService.saveUserCourse(request)
