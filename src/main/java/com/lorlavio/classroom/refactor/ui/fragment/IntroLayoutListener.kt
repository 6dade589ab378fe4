/*
 * Waits for a layout pass of the introduction view, then runs handleTextDisplay once with the
 * intro text and sets isTextHandled so later passes return early.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import android.view.ViewTreeObserver

/**
 * Purpose: Observes introduction text layout to trigger display logic once available.
 */
class IntroLayoutListener(
    private val fragment: SynchronousCurseDetailFragment,
    private val intro: String
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (fragment.isTextHandled) return
        fragment.binding.tvIntroduction.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // An empty intro still removes the listener but leaves isTextHandled false.
        if (intro.isNotEmpty()) {
            fragment.handleTextDisplay(intro)
            fragment.isTextHandled = true
        }
    }
}
