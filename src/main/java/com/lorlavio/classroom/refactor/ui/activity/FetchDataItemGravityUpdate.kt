/*
 * Sets an adapter item's gravity to the activity's current words gravity each time the list builds
 * or reuses that item.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.refactor.ui.dlsitem.ReadAlongTaskDslItem

class FetchDataItemGravityUpdate(private val data: Any?, private val activity: ReadAlongTaskActivity) : (DslAdapterItem) -> Unit {
    /**
     * The cast is unconditional, so any other item type throws.
     */
    override fun invoke(item: DslAdapterItem) {
        (item as ReadAlongTaskDslItem).apply { gravity = activity.wordsGravity }
    }
}
