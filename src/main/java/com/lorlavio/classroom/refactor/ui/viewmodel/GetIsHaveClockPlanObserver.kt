/*
 * Copies each nullable Boolean it is invoked with into the wrapped MutableLiveData, unchanged.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Observer implementation for getIsHaveClockPlan method.
 */
internal class GetIsHaveClockPlanObserver(
    private val liveData: MutableLiveData<Boolean?>
) : (Boolean?) -> Unit {
    override fun invoke(t: Boolean?) {
        liveData.value = t
    }
}
