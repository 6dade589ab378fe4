/*
 * Request pairing a contents id with an Int study time.
 */
package com.lorlavio.classroom.data

data class ReportStudyRequest(val inCodesContentsId: Int, val studyTime: Int)
