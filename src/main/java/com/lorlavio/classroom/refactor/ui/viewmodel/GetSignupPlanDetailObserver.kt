/*
 * Forwards each SignupPlanDetailBean it is invoked with into the wrapped MutableLiveData,
 * overwriting the previous value even when the new one is null.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.refactor.entity.SignupPlanDetailBean

/**
 * Observer implementation for getSignupPlanDetail method.
 */
internal class GetSignupPlanDetailObserver(
    private val liveData: MutableLiveData<SignupPlanDetailBean?>
) : (SignupPlanDetailBean?) -> Unit {
    override fun invoke(t: SignupPlanDetailBean?) {
        liveData.value = t
    }
}
