/*
 * Hands off from the order screen to the sign-up plan screen. The popup opens SignupPlanActivity
 * with the fragment's clockPlanId put into a Bundle, and then the hosting activity finishes.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import com.lorlavio.classroom.popup.PaySuccessPop
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.ui.activity.SignupPlanActivity

class FinishToSignupPlan(private val pop: PaySuccessPop, private val fragment: OrderDetailFragment) : Function0<Unit> {

    override fun invoke() {
        pop.jump(SignupPlanActivity::class.java, Bundle().putId(fragment.clockPlanId))
        // Finishing the host activity removes the order screen from the task, so pressing Back on
        // the plan screen does not return here.
        fragment.requireActivity().finish()
    }
}
