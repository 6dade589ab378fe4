package com.lorlavio.classroom.refactor.ui.activity

import android.os.Bundle
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.utils.ActivityManager
import com.lorlavio.classroom.refactor.ui.popup.TryLearningResultPop

/**
 * Click action of the try-learning result popup: closes the task detail and opens the plan detail.
 */
internal class SignupTaskDetailActivityPopupClick(
    private val pop: TryLearningResultPop,
    private val clockPlanId: Int,
    private val activity: SignupTaskDetailActivity,
) : (() -> Unit) {
    override fun invoke() {
        // Closes every open task detail screen by name before opening the plan detail, so backing
        // out of the plan never returns to a stale task page.
        ActivityManager.finishTargetActivity("SignupTaskDetailActivity")
        pop.jump(SignUpPlanDetailActivity::class.java, Bundle().putId(clockPlanId))
        // This instance is finished explicitly as well, in case the name-based close does not
        // cover it.
        activity.finish()
    }
}
