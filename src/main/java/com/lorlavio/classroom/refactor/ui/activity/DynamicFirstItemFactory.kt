/*
 * Builds or reuses a DynamicFirstDslItem for each data entry through updateOrCreateItemByClass,
 * applying a DynamicFirstItemUpdate that carries that entry.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.refactor.ui.dlsitem.DynamicFirstDslItem

class DynamicFirstItemFactory : (DslAdapterItem, Any?, Int) -> DslAdapterItem {
    override fun invoke(
        it: DslAdapterItem,
        item: Any?,
        itemPosition: Int
    ): DslAdapterItem = updateOrCreateItemByClass(
        DynamicFirstDslItem::class.java, it, DynamicFirstItemUpdate(item)
    )
}
