package com.lorlavio.classroom.refactor.ui.viewmodel

/**
 * publishDynamic 中始终返回 true 的条件 lambda。
 */
private object PublishDynamicEnabled : () -> Boolean {
    /**
     * Always true, so the step it enables in publishDynamic is never skipped.
     */
    override fun invoke(): Boolean = true
}
