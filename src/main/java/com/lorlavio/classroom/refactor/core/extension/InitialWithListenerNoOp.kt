/*
 * A position callback whose body is empty, discarding its index.
 */
package com.lorlavio.classroom.refactor.core.extension

internal object InitialWithListenerNoOp : (Int) -> Unit {
    override fun invoke(position: Int) {}
}
