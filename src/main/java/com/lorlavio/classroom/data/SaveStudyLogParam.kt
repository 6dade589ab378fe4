/*
 * Wraps one pointReadingChapterId, which may be null when constructed.
 */
package com.lorlavio.classroom.data

data class SaveStudyLogParam(val pointReadingChapterId: Int?)
