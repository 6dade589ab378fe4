/*
 * Attaches a click listener to each tried-task adapter item so that clicks reach the plan detail
 * activity.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.refactor.ui.dlsitem.PlanTryLearnDslItem

class TriedTaskItemClickBinder(
    private val data: Any?,
    private var activity: SignUpPlanDetailActivity,
) : (DslAdapterItem) -> Unit {
    /**
     * The cast throws if the item is not a PlanTryLearnDslItem.
     */
    override fun invoke(item: DslAdapterItem) {
        (item as PlanTryLearnDslItem).onItemClickListener = TriedTaskJumpListener(activity)
    }
}
