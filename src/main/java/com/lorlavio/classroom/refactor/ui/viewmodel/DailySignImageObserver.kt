/*
 * Pushes each DailySignImageInfoBean result, or null, into the wrapped MutableLiveData.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.refactor.entity.DailySignImageInfoBean

/**
 * Observer implementation for dailySignImage method.
 */
internal class DailySignImageObserver(
    private val liveData: MutableLiveData<DailySignImageInfoBean?>
) : (DailySignImageInfoBean?) -> Unit {
    override fun invoke(t: DailySignImageInfoBean?) {
        // Assigning value calls setValue, which LiveData allows only on the main thread.
        liveData.value = t
    }
}
