/*
 * Error handler: any exception sets the shared flag to false, and the handler returns false.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.MutableLiveData

class UpGradeOnError(private val thisApply: MutableLiveData<Boolean>):
    ((Exception) -> Boolean) {
    override fun invoke(exception: Exception):Boolean {
        thisApply.value=false
        return false
    }
}
