/*
 * Wraps a nullable list of WeekRecord items under one field.
 */
package com.lorlavio.classroom.data

data class RecordListData(
    val data: List<WeekRecord>?
)
