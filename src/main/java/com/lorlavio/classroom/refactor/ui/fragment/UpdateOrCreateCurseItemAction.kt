/*
 * Row factory for paged loads: for each record it reuses or builds a CurseDetailListIDslItem and
 * applies UpdateCurseDetailItemAction with that record, the tab info and the fragment.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.data.CurseTabListInfoData
import com.lorlavio.classroom.ui.dslitem.CurseDetailListIDslItem

/**
 * Purpose: Updates or creates a list item for each loaded record.
 */
class UpdateOrCreateCurseItemAction(
    private val tabListInfo: CurseTabListInfoData,
    private val fragment: SynchronousCurseDetailFragment
) : (DslAdapterItem?, Any?, Int) -> DslAdapterItem? {
    override fun invoke(oldItem: DslAdapterItem?, data: Any?, index: Int): DslAdapterItem? {
        // updateOrCreateItemByClass makes the reuse-or-create choice for oldItem, and the update
        // action then fills in the item.
        return updateOrCreateItemByClass(
            CurseDetailListIDslItem::class.java,
            oldItem,
            UpdateCurseDetailItemAction(data, tabListInfo, fragment)
        )
    }
}
