/*
 * Stores each list of SignupTaskBean, or null, in the wrapped MutableLiveData; the list object
 * itself is passed through, not copied.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.refactor.entity.SignupTaskBean

/**
 * Observer implementation for getSignupCalendarTask method.
 */
internal class GetSignupCalendarTaskObserver(
    private val liveData: MutableLiveData<List<SignupTaskBean>?>
) : (List<SignupTaskBean>?) -> Unit {
    override fun invoke(t: List<SignupTaskBean>?) {
        liveData.value = t
    }
}
