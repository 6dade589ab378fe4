package com.lorlavio.classroom.refactor.ui.viewmodel

/**
 * getUnjoinSignupPlanDetail 中始终返回 false 的条件 lambda。
 */
private object UnjoinSignupPlanDetailAlwaysFalse : () -> Boolean {
    /**
     * Always false, so whatever this condition guards in getUnjoinSignupPlanDetail never takes
     * effect.
     */
    override fun invoke(): Boolean = false
}
