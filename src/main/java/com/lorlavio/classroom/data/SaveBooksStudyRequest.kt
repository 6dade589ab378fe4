/*
 * Wraps one required contentsId value, which can never be null.
 */
package com.lorlavio.classroom.data

data class SaveBooksStudyRequest(val contentsId: Int)
