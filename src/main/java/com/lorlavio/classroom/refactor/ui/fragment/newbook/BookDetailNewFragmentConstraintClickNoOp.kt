/*
 * A stateless singleton, so every caller that needs an empty ConstraintLayout callback shares one
 * instance.
 */
package com.lorlavio.classroom.refactor.ui.fragment.newbook

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Callback for a ConstraintLayout that deliberately does nothing when invoked.
 */
internal object BookDetailNewFragmentConstraintClickNoOp : (ConstraintLayout) -> Unit {
    override fun invoke(it: ConstraintLayout) = Unit
}
