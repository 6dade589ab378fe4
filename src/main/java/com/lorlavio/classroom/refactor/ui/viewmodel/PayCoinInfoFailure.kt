/*
 * Failure callback that ignores the code and message and runs the optional handler, if one was
 * given.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

/**
 * 获取充值方案列表失败
 * */
internal class PayCoinInfoFailure(private val failed: (() -> Unit)?) :
    (String, String) -> Unit {
    override fun invoke(code: String, message: String) {
        failed?.invoke()
    }
}
