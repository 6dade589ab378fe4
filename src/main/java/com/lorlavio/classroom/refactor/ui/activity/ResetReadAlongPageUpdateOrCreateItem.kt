/*
 * Supplies the per-position callback used when the read-along page is reset.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.refactor.ui.dlsitem.ReadAlongTaskDslItem

class ResetReadAlongPageUpdateOrCreateItem(private val activity: ReadAlongTaskActivity) : (DslAdapterItem?, Any?, Int) -> DslAdapterItem? {
    override fun invoke(oldItem: DslAdapterItem?, newItem: Any?, index: Int): DslAdapterItem? {
        // index is ignored, and newItem only travels to the initializer, which sets gravity on the
        // ReadAlongTaskDslItem that updateOrCreateItemByClass receives along with the old item.
        return updateOrCreateItemByClass(ReadAlongTaskDslItem::class.java, oldItem, ResetReadAlongPageItemGravityUpdate(activity, newItem))
    }
}
