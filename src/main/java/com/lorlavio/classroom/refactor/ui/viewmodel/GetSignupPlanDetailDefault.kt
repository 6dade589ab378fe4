package com.lorlavio.classroom.refactor.ui.viewmodel

/**
 * Default implementation for getSignupPlanDetail method.
 */
internal object GetSignupPlanDetailDefault : () -> Boolean {
    /**
     * Always answers false, whatever the call site uses this default for.
     */
    override fun invoke(): Boolean {
        return false
    }
}
