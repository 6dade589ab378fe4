/*
 * Click listener for a try-learn row. It hands the clicked task, which may be null, to the
 * activity's jumpTask, with the activity as the first argument.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.refactor.entity.PlanSaleDetailBean

internal class TryTaskJumpAction(
    private val activity: SignUpPlanDetailActivity,
) : ((PlanSaleDetailBean.TriedTask.Children?) -> Unit) {
    override fun invoke(bean: PlanSaleDetailBean.TriedTask.Children?) {
        activity.jumpTask(activity, bean)
    }
}
