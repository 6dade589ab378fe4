/*
 * Puts each StatisticalInfoBean result, or null, into the wrapped MutableLiveData, and LiveData
 * notifies its active observers on each set.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.refactor.entity.StatisticalInfoBean

/**
 * Observer implementation for getSignupStatisticalInfo method.
 */
internal class GetSignupStatisticalInfoObserver(
    private val liveData: MutableLiveData<StatisticalInfoBean?>
) : (StatisticalInfoBean?) -> Unit {
    override fun invoke(t: StatisticalInfoBean?) {
        liveData.value = t
    }
}
