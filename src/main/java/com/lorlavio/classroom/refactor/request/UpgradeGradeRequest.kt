/*
 * Wraps a single gradeCode, which may be null.
 */
package com.lorlavio.classroom.refactor.request

data class UpgradeGradeRequest(val gradeCode: String?)
