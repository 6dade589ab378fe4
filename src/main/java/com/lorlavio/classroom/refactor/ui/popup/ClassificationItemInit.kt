package com.lorlavio.classroom.refactor.ui.popup

import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.refactor.ui.dlsitem.ClassificationLeftDslItem

/**
 * Hooks each left-hand list item to the category click handling; itemData is held but not read
 * here.
 */
internal class ClassificationItemInit(
    private val itemData: Any?,
    private val owner: VideoSortPop
) : (DslAdapterItem) -> Unit {
    override fun invoke(item: DslAdapterItem) {
        // Cast fails if the updater ever creates a different item class for this list.
        val dslItem = item as ClassificationLeftDslItem
        dslItem.setClickActionListener(ClassificationSelectAction(owner))
    }
}
