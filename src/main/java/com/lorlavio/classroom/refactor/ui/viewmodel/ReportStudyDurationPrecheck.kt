package com.lorlavio.classroom.refactor.ui.viewmodel

/**
 * reportStudyDuration 中始终返回 false 的条件 lambda。
 */
private object ReportStudyDurationPrecheck : () -> Boolean {
    /**
     * Always false, so the step this condition guards in reportStudyDuration never runs.
     */
    override fun invoke(): Boolean = false
}
