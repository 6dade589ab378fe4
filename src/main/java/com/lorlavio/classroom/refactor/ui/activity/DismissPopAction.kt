/*
 * Wraps a CommonVerticalPop so that calling this function dismisses it.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.refactor.ui.popup.CommonVerticalPop

/**
 * 关闭弹窗操作。
 */
class DismissPopAction(private val pop: CommonVerticalPop) : () -> Unit {
    override fun invoke() {
        pop.dismiss()
    }
}
