/*
 * Copies the response's isSuccess into the shared flag, so a false response and an error look
 * alike.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.data.CommonResponse

class UpGradeOnSuccess(private val thisApply: MutableLiveData<Boolean>):
    ((CommonResponse<Boolean>) -> Unit) {
    override fun invoke(response: CommonResponse<Boolean>) {
        thisApply.value=response.isSuccess
    }

}
