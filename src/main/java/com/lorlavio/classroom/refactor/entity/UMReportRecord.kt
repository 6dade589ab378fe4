/*
 * Immutable record tying a user id and device token to a report timestamp.
 */
package com.lorlavio.classroom.refactor.entity

data class UMReportRecord(val userId: Int, val deviceToken: String, val reportTime : Long)
