package com.lorlavio.classroom.refactor.ui.popup

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.refactor.ui.dlsitem.ClassificationLeftDslItem

/**
 * Reuses an existing left-hand item when its class matches, otherwise creates a new one, then runs
 * the init on it.
 */
internal class ClassificationItemUpdater(
    private val owner: VideoSortPop
) : (DslAdapterItem?, Any?, Int) -> DslAdapterItem? {
    /**
     * The position argument p2 is ignored; every item gets the same click setup.
     */
    override fun invoke(item: DslAdapterItem?, itemData: Any?, p2: Int): DslAdapterItem? {
        return updateOrCreateItemByClass(
            ClassificationLeftDslItem::class.java,
            item,
            ClassificationItemInit(
                itemData,
                owner
            ),
        )
    }
}
