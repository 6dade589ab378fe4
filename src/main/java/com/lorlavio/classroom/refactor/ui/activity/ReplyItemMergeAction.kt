/*
 * Casts an adapter item to DynamicFirstDslItem and merges it into the activity.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.refactor.ui.dlsitem.DynamicFirstDslItem

/**
 * 回复项合并操作。
 */
class ReplyItemMergeAction(
    private val data: Any?,
    private val activity: DynamicDetailActivity
) : (DslAdapterItem) -> Unit {
    override fun invoke(value: DslAdapterItem) {
        // Throws ClassCastException if it receives any other item type.
        activity.mergeItem(value as DynamicFirstDslItem)
    }
}
