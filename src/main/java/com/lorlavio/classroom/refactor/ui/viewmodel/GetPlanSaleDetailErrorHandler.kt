/*
 * Error callback that discards both its code and message strings and clears the wrapped
 * PlanSaleDetailBean MutableLiveData by setting it to null.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.refactor.entity.PlanSaleDetailBean

/**
 * ErrorHandler implementation for getPlanSaleDetail method.
 */
internal class GetPlanSaleDetailErrorHandler(
    private val liveData: MutableLiveData<PlanSaleDetailBean?>
) : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
        liveData.value = null
    }
}
