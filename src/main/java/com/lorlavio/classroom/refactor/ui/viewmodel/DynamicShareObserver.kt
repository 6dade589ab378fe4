/*
 * Writes each nullable DynamicShareInfoBean it is invoked with into the wrapped MutableLiveData,
 * which then notifies its active observers.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.refactor.request.DynamicShareInfoBean

/**
 * Observer implementation for dynamicShare method.
 */
internal class DynamicShareObserver(
    private val liveData: MutableLiveData<DynamicShareInfoBean?>
) : (DynamicShareInfoBean?) -> Unit {
    override fun invoke(t: DynamicShareInfoBean?) {
        liveData.value = t
    }
}
