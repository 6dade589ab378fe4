/*
 * Stores each nullable Boolean it is invoked with in the wrapped MutableLiveData, so its observers
 * see true, false or null.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Observer implementation for checkFirstUnlockAchievement method.
 */
internal class CheckFirstUnlockAchievementObserver(
    private val liveData: MutableLiveData<Boolean?>
) : (Boolean?) -> Unit {
    override fun invoke(t: Boolean?) {
        liveData.value = t
    }
}
