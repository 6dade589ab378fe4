/*
 * Serves as a shared page-click callback that deliberately does nothing.
 */
package com.lorlavio.classroom.ui.fragment

object OnPageClickNoop : () -> Unit {
    override fun invoke() {
                // 不处理
    }
}
