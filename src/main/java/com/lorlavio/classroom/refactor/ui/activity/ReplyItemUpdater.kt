/*
 * Supplies the update-or-create step for the reply list.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.refactor.ui.dlsitem.DynamicFirstDslItem

/**
 * 回复项更新逻辑。
 */
class ReplyItemUpdater(private val activity: DynamicDetailActivity) :
    (DslAdapterItem, Any?, Int) -> DslAdapterItem {
    override fun invoke(item: DslAdapterItem, data: Any?, page: Int): DslAdapterItem {
        // Reuses the given item when it is already a DynamicFirstDslItem, otherwise creates one,
        // then merges it into the activity through ReplyItemMergeAction.
        return updateOrCreateItemByClass(
            DynamicFirstDslItem::class.java,
            item,
            ReplyItemMergeAction(data, activity)
        )
    }
}
