/*
 * Sets an adapter item's gravity to the activity's current words gravity when the page is reset
 * and items are rebuilt.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.refactor.ui.dlsitem.ReadAlongTaskDslItem

class ResetReadAlongPageItemGravityUpdate(private val activity: ReadAlongTaskActivity, private val newItem: Any?) : (DslAdapterItem) -> Unit {
    /**
     * The cast is unconditional, so any other item type throws.
     */
    override fun invoke(it: DslAdapterItem) {
        (it as ReadAlongTaskDslItem).apply { gravity = activity.wordsGravity }
    }
}
