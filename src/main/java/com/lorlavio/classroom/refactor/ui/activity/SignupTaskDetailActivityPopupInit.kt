/*
 * Initializes a try-learning result popup by setting its click listener, which closes the task
 * detail and opens the plan detail.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.refactor.ui.popup.TryLearningResultPop

internal class SignupTaskDetailActivityPopupInit(
    private val clockPlanId: Int,
    private val activity: SignupTaskDetailActivity,
) : (TryLearningResultPop) -> Unit {
    override fun invoke(pop: TryLearningResultPop) {
        pop.onClickListener = SignupTaskDetailActivityPopupClick(pop, clockPlanId, activity)
    }
}
