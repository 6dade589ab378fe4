/*
 * After a task is received, invoking this jumps from ReceivedTaskSuccessPop to SignupPlanActivity.
 * The given clockPlanId goes in as the id extra, with 0 used when it is null.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.os.Bundle
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.ui.popup.ReceivedTaskSuccessPop

internal class ReceivedTaskClassOpener(
    private val pop: ReceivedTaskSuccessPop,
    private val clockPlanId: Int?,
) : (() -> Unit) {
    override fun invoke() {
        showClassPlan()
    }

    private fun showClassPlan() {
        pop.jump(
            SignupPlanActivity::class.java,
            Bundle().putId(clockPlanId ?: 0)
        )
    }
}
