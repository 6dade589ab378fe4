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
     * Reuses p1 when it is already a DynamicFirstDslItem, else creates one, then merges this
     * item's data into it; p3 is unused.
     */
    override fun invoke(p1: DslAdapterItem, p2: Any?, p3: Int): DslAdapterItem {
        return updateOrCreateItemByClass(
            DynamicFirstDslItem::class.java, p1, MergeDynamicFirstItem(
                dataList = p2,
                dynamicDslItem = dynamicDslItem,
                itemHolder = itemHolder,
                info = info,
                itemPosition = itemPosition,
                adapterItem = adapterItem
            )
        )
    }
}
