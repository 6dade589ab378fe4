/*
 * Supplies the per-row factory used by AudioDetailDataUpdate. updateOrCreateItemByClass reuses or
 * creates an AudioDetailDslItem at each index, and AudioDetailItemUpdater then sets it up.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.refactor.ui.dlsitem.AudioDetailDslItem

internal class AudioDetailUpdateOrCreate(
    val activity: AudioAlbumDetailActivity
) : (DslAdapterItem?, Any?, Int) -> DslAdapterItem? {
    override fun invoke(item: DslAdapterItem?, data: Any?, index: Int): DslAdapterItem? {
        return updateOrCreateItemByClass(
            AudioDetailDslItem::class.java,
            item,
            AudioDetailItemUpdater(data, activity)
        )
    }
}
