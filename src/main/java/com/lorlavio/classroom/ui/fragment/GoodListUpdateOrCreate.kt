/*
 * Acts as the item factory for a paged goods update. For each datum it calls
 * updateOrCreateItemByClass for a GoodListDslItem, passing the existing item (which may be null)
 * and a GoodListItemUpdater that wraps the datum.
 */
package com.lorlavio.classroom.ui.fragment

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.ui.dslitem.GoodListDslItem

class GoodListUpdateOrCreate : Function3<DslAdapterItem?, Any?, Int, DslAdapterItem> {

    override fun invoke(item: DslAdapterItem?, data: Any?, index: Int): DslAdapterItem {
        return updateOrCreateItemByClass(GoodListDslItem::class.java, item, GoodListItemUpdater(data))
    }
}
