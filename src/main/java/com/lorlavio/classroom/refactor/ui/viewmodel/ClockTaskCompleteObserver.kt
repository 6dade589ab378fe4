/*
 * Function object that writes each Boolean result, or null, straight into the wrapped
 * MutableLiveData with no checks.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Observer implementation for clockTaskComplete method.
 */
internal class ClockTaskCompleteObserver(
    private val liveData: MutableLiveData<Boolean?>
) : (Boolean?) -> Unit {
    override fun invoke(t: Boolean?) {
        liveData.value = t
    }
}
