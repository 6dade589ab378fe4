/*
 * Reuses the given item when it is a VideoSortDslItem, otherwise creates one, and then runs
 * CoinItemInit on it.
 */
package com.lorlavio.classroom.refactor.ui.popup

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.refactor.ui.dlsitem.VideoSortDslItem

internal class CoinItemUpdater(
    private val owner: VideoSortPop
) : (DslAdapterItem?, Any?, Int) -> DslAdapterItem? {
    override fun invoke(item: DslAdapterItem?, itemData: Any?, index: Int): DslAdapterItem? {
        // The index argument is unused, so every coin row gets the same listener setup.
        return updateOrCreateItemByClass(
            VideoSortDslItem::class.java,
            item,
            CoinItemInit(
                itemData,
                owner
            ),
        )
    }
}
