/*
 * A singleton, so every caller shares one empty callback.
 */
package com.lorlavio.classroom.refactor.ui.fragment.newbook

/**
 * Callback for the receive-success popup that does nothing when invoked.
 */
internal object BookDetailNewFragmentReceiveSuccessPopNoOp : () -> Unit {
    override fun invoke() = Unit
}
