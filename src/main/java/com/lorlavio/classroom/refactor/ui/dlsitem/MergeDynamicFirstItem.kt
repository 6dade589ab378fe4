/*
 * Merges the captured holder, info, position and adapter item into a DynamicFirstDslItem that the
 * adapter hands in. UpdateOrCreateFirstItem supplies this as the merge step for
 * updateOrCreateItemByClass.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.refactor.entity.DynamicInfoBean

class MergeDynamicFirstItem(
    private val dataList: Any?,
    private val dynamicDslItem: DynamicDslItem,
    private val itemHolder: DslViewHolder,
    private val info: DynamicInfoBean,
    private val itemPosition: Int,
    private val adapterItem: DslAdapterItem
) : (DslAdapterItem) -> Unit {
    override fun invoke(item: DslAdapterItem) {
        // The cast throws ClassCastException if the adapter passes any other item type.
        val firstItem = item as DynamicFirstDslItem
        // mergeItem is called on firstItem with dynamicDslItem in scope as the receiver.
        with(dynamicDslItem) { firstItem.mergeItem(
            itemHolder,
            info,
            itemPosition,
            adapterItem
        ) }
    }
}
