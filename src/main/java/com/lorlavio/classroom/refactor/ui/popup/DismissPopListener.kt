/*
 * Wraps a settings popup as a no-argument callback that dismisses it when invoked.
 */
package com.lorlavio.classroom.refactor.ui.popup

internal class DismissPopListener(
    private val pop: EdificationSettingBottomPop
) : (() -> Unit) {
    override fun invoke() {
        pop.dismiss()
    }
}
