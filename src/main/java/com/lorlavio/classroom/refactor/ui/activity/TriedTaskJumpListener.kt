/*
 * Forwards a clicked tried-task child, which may be null, to the activity's jumpTask and passes
 * the activity as both receiver and first argument.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.refactor.entity.PlanSaleDetailBean

class TriedTaskJumpListener(
    private var activity: SignUpPlanDetailActivity,
) : (PlanSaleDetailBean.TriedTask.Children?) -> Unit {
    override fun invoke(children: PlanSaleDetailBean.TriedTask.Children?) {
        activity.jumpTask(activity, children)
    }
}
