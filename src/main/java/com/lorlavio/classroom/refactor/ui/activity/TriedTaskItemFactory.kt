/*
 * Builds the adapter item for each tried-task entry. It asks the adapter library to update or
 * create an item of the tried-task class, then applies the click binder to that item.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.refactor.ui.dlsitem.PlanTryLearnDslItem

class TriedTaskItemFactory(private var activity: SignUpPlanDetailActivity) :
    (DslAdapterItem?, Any?, Int) -> DslAdapterItem {
    override fun invoke(item: DslAdapterItem?, data: Any?, index: Int): DslAdapterItem {
        // The unchecked cast widens the class token to the base item type that the helper expects.
        return updateOrCreateItemByClass(
            PlanTryLearnDslItem::class.java as Class<DslAdapterItem>,
            item,
            TriedTaskItemClickBinder(data, activity)
        )
    }
}
