/*
 * Sets a CoinSelectAction bound to the pop as each coin row's selection listener; the item must be
 * a VideoSortDslItem, and itemData is not read.
 */
package com.lorlavio.classroom.refactor.ui.popup

import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.refactor.ui.dlsitem.VideoSortDslItem

internal class CoinItemInit(
    private val itemData: Any?,
    private val owner: VideoSortPop
) : (DslAdapterItem) -> Unit {
    override fun invoke(item: DslAdapterItem) {
        val dslItem = item as VideoSortDslItem
        dslItem.onSelectedListener = CoinSelectAction(owner)
    }
}
