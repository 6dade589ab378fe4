/*
 * A position callback that ignores the index passed to it.
 */
package com.lorlavio.classroom.refactor.core.extension

internal object InitialSecondNoOp : (Int) -> Unit {
    override fun invoke(position: Int) {}
}
