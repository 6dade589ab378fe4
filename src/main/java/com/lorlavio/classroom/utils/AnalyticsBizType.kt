/*
 * String constants naming the course and book business types.
 */
package com.lorlavio.classroom.utils

object AnalyticsBizType {
    const val COURSE = "course"
    const val BOOK = "book"
}
