/*
 * Writes each SignupCalendarBean result unchanged into the wrapped MutableLiveData; assigning
 * value requires the main thread.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.refactor.entity.SignupCalendarBean

/**
 * Observer implementation for getSignupCalendar method.
 */
internal class GetSignupCalendarObserver(
    private val liveData: MutableLiveData<SignupCalendarBean?>
) : (SignupCalendarBean?) -> Unit {
    override fun invoke(t: SignupCalendarBean?) {
        liveData.value = t
    }
}
