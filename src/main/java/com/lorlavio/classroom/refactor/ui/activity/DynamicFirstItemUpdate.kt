/*
 * Update callback that DynamicFirstItemFactory hands to updateOrCreateItemByClass; its invoke
 * makes no change to the item.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem

@Suppress("UNUSED_PARAMETER")
class DynamicFirstItemUpdate(
    private val data: Any?
) : (DslAdapterItem) -> Unit {
    override fun invoke(it: DslAdapterItem) {
    }
}
