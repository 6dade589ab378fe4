/*
 * A callable for the pay-success popup. When invoked, it opens SignupPlanActivity from the popup
 * and passes the detail activity's clockPlanId as the id extra, or 0 when that id is null. Unlike
 * the order opener, it leaves the popup open.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.os.Bundle
import com.lorlavio.classroom.popup.PaySuccessPop
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putId

internal class PaySuccessClassOpener(
    private val pop: PaySuccessPop,
    private val activity: SignUpPlanDetailActivity,
) : (() -> Unit) {
    override fun invoke() {
        showClassPlan()
    }

    private fun showClassPlan() {
        pop.jump(
            SignupPlanActivity::class.java,
            Bundle().putId(activity.clockPlanId ?: 0)
        )
    }
}
