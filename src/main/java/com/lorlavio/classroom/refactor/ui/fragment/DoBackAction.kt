package com.lorlavio.classroom.refactor.ui.fragment

/**
 * Purpose: Navigates back from the detail screen.
 */
internal class DoBackAction(private val fragment: SynchronousCurseDetailFragment) : () -> Unit {
    override fun invoke() {
        // Same back path as a non-backCenter system back press.
        fragment.doBack()
    }
}
