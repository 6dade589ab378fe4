/*
 * Function-typed callback that writes each received Boolean, null included, into the held
 * MutableLiveData.
 */
package com.lorlavio.classroom.service

import androidx.lifecycle.MutableLiveData

internal class ExoPlayerServiceReportPlanDurationLambda(
    private val liveData: MutableLiveData<Boolean>
) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        liveData.value = value
    }

}
