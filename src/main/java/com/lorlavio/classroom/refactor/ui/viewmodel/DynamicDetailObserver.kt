/*
 * Forwards each DynamicInfoBean it is invoked with into the wrapped MutableLiveData; a null
 * argument is stored as is, not skipped.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.refactor.entity.DynamicInfoBean

/**
 * Observer implementation for dynamicDetail method.
 */
internal class DynamicDetailObserver(
    private val liveData: MutableLiveData<DynamicInfoBean?>
) : (DynamicInfoBean?) -> Unit {
    override fun invoke(t: DynamicInfoBean?) {
        liveData.value = t
    }
}
