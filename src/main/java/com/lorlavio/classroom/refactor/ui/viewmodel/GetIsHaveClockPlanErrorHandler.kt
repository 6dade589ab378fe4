/*
 * On error, ignores the code and message it is given and sets the wrapped Boolean MutableLiveData
 * to null.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * ErrorHandler implementation for getIsHaveClockPlan method.
 */
internal class GetIsHaveClockPlanErrorHandler(
    private val liveData: MutableLiveData<Boolean?>
) : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
        liveData.value = null
    }
}
