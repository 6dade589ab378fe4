/*
 * Returns the same fixed progress message on every call.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

/**
 * publishDynamic 中的进度提示语 lambda。
 */
private object PublishDynamicProgressText : () -> String {
    override fun invoke(): String = "发布中..."
}
