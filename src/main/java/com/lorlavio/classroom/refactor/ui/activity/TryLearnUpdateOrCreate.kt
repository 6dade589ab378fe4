/*
 * Supplies the list item for each try-learn row. It passes the existing item, PlanTryLearnDslItem
 * and a TryLearnItemClickBinder to updateOrCreateItemByClass and returns whatever that call
 * yields.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.refactor.ui.dlsitem.PlanTryLearnDslItem

class TryLearnUpdateOrCreate(
    private val activity: SignUpPlanDetailActivity,
) : ((DslAdapterItem?, Any?, Int) -> DslAdapterItem?) {
    override fun invoke(item: DslAdapterItem?, o: Any?, i: Int): DslAdapterItem? {
        val itemBinder = TryLearnItemClickBinder(o, activity)
        return updateOrCreateItemByClass(
            PlanTryLearnDslItem::class.java, item, itemBinder
        )
    }

}
