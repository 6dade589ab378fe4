/*
 * Pairs a user id, defaulting to zero, with a required course id.
 */
package com.lorlavio.classroom.data

data class UserCourseRequest(
    // 用户id
    val appUserId: Int = 0,
    // 课程id
    val courseId: Int
)
