/*
 * Does the same hand-off to SignupPlanActivity as FinishToSignupPlan. It opens that activity from
 * the popup with clockPlanId in a Bundle, finishes the host activity, and then also resets
 * isJumpOthers.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import com.lorlavio.classroom.popup.PaySuccessPop
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.ui.activity.SignupPlanActivity

class ResumeJumpToSignupPlan(private val pop: PaySuccessPop, private val fragment: OrderDetailFragment) : Function0<Unit> {

    override fun invoke() {
        pop.jump(SignupPlanActivity::class.java, Bundle().putId(fragment.clockPlanId))
        fragment.requireActivity().finish()
        // finish() only schedules teardown of the activity, so the fragment can still be written
        // here after the call.
        fragment.isJumpOthers = false
    }
}
