/*
 * Click handler for TryLearningResultPop. It closes any open SignUpPlanDetailActivity and
 * SignupTaskDetailActivity screens, then opens SignUpPlanDetailActivity for the activity's
 * clockPlanId and finishes the activity. The popup is the source of the jump.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.os.Bundle
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.utils.ActivityManager
import com.lorlavio.classroom.refactor.ui.popup.TryLearningResultPop

internal class TryLearningResultClickAction(
    val pop: TryLearningResultPop,
    val activity: AudioAlbumDetailActivity
) : () -> Unit {

    override fun invoke() {
        ActivityManager.finishActivity(listOf(SignUpPlanDetailActivity::class.java, SignupTaskDetailActivity::class.java))
        pop.jump(SignUpPlanDetailActivity::class.java, Bundle().putId(activity.earDeliver.clockPlanId))
        activity.finish()
    }
}
