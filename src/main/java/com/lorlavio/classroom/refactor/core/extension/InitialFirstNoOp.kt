/*
 * A position callback that does nothing with the index it receives.
 */
package com.lorlavio.classroom.refactor.core.extension

internal object InitialFirstNoOp : (Int) -> Unit {
    override fun invoke(position: Int) {}
}
