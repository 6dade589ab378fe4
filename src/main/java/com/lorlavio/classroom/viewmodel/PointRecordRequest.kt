/*
 * Passes the given note parameter object straight to the service to fetch the point-reading
 * record, without changing or checking it.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.PointReadNoteData
import com.lorlavio.classroom.data.PointReadNoteParam

suspend fun PointReadViewModel.requestPointRecord(pointReadNote: PointReadNoteParam): CommonResponse<PointReadNoteData> {
    return mService.getPointRecord(pointReadNote)
}
