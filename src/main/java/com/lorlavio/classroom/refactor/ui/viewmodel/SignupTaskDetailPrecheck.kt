package com.lorlavio.classroom.refactor.ui.viewmodel

/**
 * querySignupTaskDetail 中始终返回 true 的条件 lambda。
 */
private object SignupTaskDetailPrecheck : () -> Boolean {
    /**
     * Always true, so the check in querySignupTaskDetail always passes.
     */
    override fun invoke(): Boolean = true
}
