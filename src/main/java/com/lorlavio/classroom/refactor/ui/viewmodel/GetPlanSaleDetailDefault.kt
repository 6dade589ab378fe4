package com.lorlavio.classroom.refactor.ui.viewmodel

/**
 * Default implementation for getPlanSaleDetail method.
 */
internal object GetPlanSaleDetailDefault : () -> Boolean {
    /**
     * Always answers false, whatever the call site uses this default for.
     */
    override fun invoke(): Boolean {
        return false
    }
}
