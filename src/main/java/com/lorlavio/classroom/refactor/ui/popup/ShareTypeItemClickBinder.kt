/*
 * Item binder that casts each adapter item to ShareTypeDslItem, throwing ClassCastException for
 * any other type, and attaches a ShareTypeClickListener bound to the same popup.
 */
package com.lorlavio.classroom.refactor.ui.popup

import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.refactor.ui.dlsitem.ShareTypeDslItem

class ShareTypeItemClickBinder(
    private val data: Any?,
    private val pop: UnlockAchievementPop
) : (DslAdapterItem) -> Unit {
    override fun invoke(item: DslAdapterItem) {
        val dslItem = item as ShareTypeDslItem
        dslItem.itemClickListener = ShareTypeClickListener(pop)
    }
}
