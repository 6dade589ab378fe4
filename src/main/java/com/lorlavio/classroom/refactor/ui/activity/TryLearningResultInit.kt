/*
 * Setup block for TryLearningResultPop. It sets the popup's onClickListener to a
 * TryLearningResultClickAction bound to the same popup and activity.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.refactor.ui.popup.TryLearningResultPop

internal class TryLearningResultInit(private val activity: AudioAlbumDetailActivity) : (TryLearningResultPop) -> Unit {
    override fun invoke(pop: TryLearningResultPop) {
        pop.onClickListener = TryLearningResultClickAction(pop, activity)
    }
}
