/*
 * Builds a TryLearningResultPop for inTime, hands it to the callback for setup, then shows it.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context

/**
 *
 * @param inTime Long 进入时间
 */
inline fun showTryLearningResultPop(context: Context, inTime: Long, crossinline popup: (TryLearningResultPop) -> Unit) {
    val pop = TryLearningResultPop(context, inTime)
    popup(pop)
    pop.showT(false, false, false, false)
}
