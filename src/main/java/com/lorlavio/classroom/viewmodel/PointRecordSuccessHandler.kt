/*
 * Handles a point-record response. It sets _pointReadRecord to the response data only when
 * isSuccess is true; failed responses change nothing.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.PointReadNoteData

class PointRecordSuccessHandler(private val viewModel: PointReadViewModel) : (CommonResponse<PointReadNoteData>) -> Unit {
    override fun invoke(response: CommonResponse<PointReadNoteData>) {
        if (response.isSuccess) {
            viewModel._pointReadRecord.value = response.data
        }
    }
}
