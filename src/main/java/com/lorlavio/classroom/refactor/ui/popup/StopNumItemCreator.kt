/*
 * Adapter callback that reuses or creates a plain DslAdapterItem through updateOrCreateItemByClass
 * for each data entry, and configures it with a StopNumItemUpdater built from that entry, the
 * popup and the selected flag.
 */
package com.lorlavio.classroom.refactor.ui.popup

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.updateOrCreateItemByClass

internal class StopNumItemCreator(
    private val pop: EdificationSettingBottomPop,
    private val isSelected: Boolean
) : (DslAdapterItem, Any?, Int) -> DslAdapterItem {
    override fun invoke(appendItem: DslAdapterItem, data: Any?, dataIndex: Int): DslAdapterItem {
        return updateOrCreateItemByClass(
            DslAdapterItem::class.java,
            appendItem,
            StopNumItemUpdater(data, pop, isSelected)
        )
    }
}
