/*
 * Creates a TaskProgressCommonPop, passes it to the callback so the caller can set its listeners,
 * then shows it.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import com.lorlavio.classroom.refactor.entity.CompleteTaskBean

inline fun showTaskProgressCommonPop(
    context: Context,
    title: String,
    bean: CompleteTaskBean? = null,
    tips: String = "",
    leftText: String = "",
    rightText: String = "",
    crossinline popup: (TaskProgressCommonPop) -> Unit
) {
    // completeTaskBean is named but stays in its own position, so tips, leftText and rightText
    // still bind by position.
    val pop =
        TaskProgressCommonPop(
            context,
            title,
            completeTaskBean = bean,
            tips,
            leftText,
            rightText,
        )
    popup(pop)
    pop.showT(
        false,
        false
    )
}
