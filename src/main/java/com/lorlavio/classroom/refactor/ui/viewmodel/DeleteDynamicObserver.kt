/*
 * Passes each nullable Boolean it receives unchanged into the wrapped MutableLiveData, notifying
 * its active observers.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Observer implementation for deleteDynamic method.
 */
internal class DeleteDynamicObserver(
    private val liveData: MutableLiveData<Boolean?>
) : (Boolean?) -> Unit {
    override fun invoke(t: Boolean?) {
        liveData.value = t
    }
}
