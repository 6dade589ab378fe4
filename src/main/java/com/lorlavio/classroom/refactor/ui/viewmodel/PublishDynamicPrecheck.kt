package com.lorlavio.classroom.refactor.ui.viewmodel

/**
 * publishDynamic 中始终返回 true 的条件 lambda。
 */
private object PublishDynamicPrecheck : () -> Boolean {
    /**
     * Always true, so whatever it guards in publishDynamic always passes.
     */
    override fun invoke(): Boolean = true
}
