package com.lorlavio.classroom.refactor.ui.fragment

/**
 * Purpose: Task to set clickable expand text on the view.
 */
internal class ClickableExpandTextTask(
    private val fragment: SynchronousCurseDetailFragment,
    private val displayText: String,
    private val originalText: String
) {
    fun execute() {
        // Delegates to the fragment, which renders the shortened text with a clickable expand that
        // can reveal the original.
        fragment.setClickableExpandText(displayText, originalText)
    }
}
