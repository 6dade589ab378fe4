/*
 * Per-entry factory for the adapter: updateOrCreateItemByClass reuses or creates a
 * ShareTypeDslItem for the given item, and ShareTypeItemClickBinder then wires its click handling
 * to the popup.
 */
package com.lorlavio.classroom.refactor.ui.popup

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.refactor.ui.dlsitem.ShareTypeDslItem

class ShareTypeItemCreator(private val pop: UnlockAchievementPop) : (DslAdapterItem?, Any?, Int) -> DslAdapterItem? {
    override fun invoke(item: DslAdapterItem?, data: Any?, index: Int): DslAdapterItem? {
        return updateOrCreateItemByClass(ShareTypeDslItem::class.java, item, ShareTypeItemClickBinder(data, pop))
    }
}
