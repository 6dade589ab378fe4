/*
 * Attaches click handling to a try-learn list row by setting the row's click listener to a
 * TryTaskJumpAction bound to the activity.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.refactor.ui.dlsitem.PlanTryLearnDslItem

class TryLearnItemClickBinder(
    private val data: Any?,
    private val activity: SignUpPlanDetailActivity,
) : ((DslAdapterItem) -> Unit) {
    override fun invoke(item: DslAdapterItem) {
        // Smart cast: from here on, item is treated as PlanTryLearnDslItem. An item of any other
        // class throws ClassCastException.
        item as PlanTryLearnDslItem
        item.onItemClickListener = TryTaskJumpAction(activity)
    }
}
