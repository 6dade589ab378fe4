/*
 * Acts as a one-argument function that stores each CompleteTaskBean result, null included, in the
 * wrapped MutableLiveData for its observers.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.refactor.entity.CompleteTaskBean

/**
 * Observer implementation for checkCompleteTsk method.
 */
internal class CheckCompleteTskObserver(
    private val liveData: MutableLiveData<CompleteTaskBean?>
) : (CompleteTaskBean?) -> Unit {
    override fun invoke(t: CompleteTaskBean?) {
        liveData.value = t
    }
}
