package com.lorlavio.classroom.refactor.ui.fragment

/**
 * Purpose: Task to set full introduction text as fallback.
 */
internal class IntroductionTextTask(
    private val fragment: SynchronousCurseDetailFragment,
    private val originalText: String
) {
    fun execute() {
        // Shows the whole original text unshortened, used when shortening is not applied.
        fragment.binding.tvIntroduction.text = originalText
    }
}
