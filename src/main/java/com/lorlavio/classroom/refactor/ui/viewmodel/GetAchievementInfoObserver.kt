/*
 * Function object that copies each AchievementInfoBean result into the wrapped MutableLiveData.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.refactor.entity.AchievementInfoBean

/**
 * Observer implementation for getAchievementInfo method.
 */
internal class GetAchievementInfoObserver(
    private val liveData: MutableLiveData<AchievementInfoBean?>
) : (AchievementInfoBean?) -> Unit {
    override fun invoke(t: AchievementInfoBean?) {
        // Must run on the main thread, since assigning value is LiveData's setValue.
        liveData.value = t
    }
}
