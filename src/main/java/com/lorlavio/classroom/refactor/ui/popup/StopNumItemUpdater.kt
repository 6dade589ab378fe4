/*
 * Configures a stop-count list item with the item_stop_num layout and a StopNumItemBinder; the
 * binder reads the count from the item's itemData, not from the data held here.
 */
package com.lorlavio.classroom.refactor.ui.popup

import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.R

internal class StopNumItemUpdater(
    private val data: Any?,
    private val pop: EdificationSettingBottomPop,
    private val isSelected: Boolean
) : (DslAdapterItem) -> Unit {
    override fun invoke(appendItem: DslAdapterItem) {
        appendItem.itemLayoutId = R.layout.item_stop_num
        appendItem.itemBindOverride = StopNumItemBinder(appendItem, pop, isSelected)
    }
}
