/*
 * Serves as the per-row factory for a DslAdapter data update. It delegates to
 * updateOrCreateItemByClass with DynamicFirstDslItem as the target class and a
 * MergeDynamicFirstItem as the merge step. SubReplyUpdateConfig installs it as updateOrCreateItem,
 * so every row gets the same captured holder, info, position and adapter item.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.refactor.entity.DynamicInfoBean

class UpdateOrCreateFirstItem(
    private val dynamicDslItem: DynamicDslItem,
    private val itemHolder: DslViewHolder,
    private val info: DynamicInfoBean,
    private val itemPosition: Int,
    private val adapterItem: DslAdapterItem
) : (DslAdapterItem, Any?, Int) -> DslAdapterItem {

    /**
     * Reuses oldItem when it is already a DynamicFirstDslItem, else creates one, then merges this
     * item's data into it; index is unused.
     */
    override fun invoke(oldItem: DslAdapterItem, data: Any?, index: Int): DslAdapterItem {
        // data is this row's element from the update list, and it is handed to
        // MergeDynamicFirstItem as dataList.
        return updateOrCreateItemByClass(
            DynamicFirstDslItem::class.java, oldItem, MergeDynamicFirstItem(
                dataList = data,
                dynamicDslItem = dynamicDslItem,
                itemHolder = itemHolder,
                info = info,
                itemPosition = itemPosition,
                adapterItem = adapterItem
            )
        )
    }
}
