/*
 * Stores each PlanSaleDetailBean it is invoked with, null included, in the wrapped MutableLiveData
 * for its active observers.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.refactor.entity.PlanSaleDetailBean

/**
 * Observer implementation for getPlanSaleDetail method.
 */
internal class GetPlanSaleDetailObserver(
    private val liveData: MutableLiveData<PlanSaleDetailBean?>
) : (PlanSaleDetailBean?) -> Unit {
    override fun invoke(t: PlanSaleDetailBean?) {
        liveData.value = t
    }
}
