/*
 * A page-change callback that ignores the position it receives.
 */
package com.lorlavio.classroom.refactor.core.extension

internal object PageChangeNoOp : (Int) -> Unit {
    override fun invoke(position: Int) {}
}
