/*
 * Captures an item's info, list position and adapter item, so that a later no-argument call hands
 * them to the item's deleteDynamicListener.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.refactor.entity.DynamicInfoBean

internal class DeleteDynamicAction(
    private val dynamicDslItem: DynamicDslItem,
    private val info: DynamicInfoBean,
    private val itemPosition: Int,
    private val adapterItem: DslAdapterItem
) : () -> Unit {
    override fun invoke() {
        // The listener is read from dynamicDslItem when this runs, not when the action is built.
        dynamicDslItem.deleteDynamicListener.invoke(info, itemPosition, adapterItem)
    }

}
