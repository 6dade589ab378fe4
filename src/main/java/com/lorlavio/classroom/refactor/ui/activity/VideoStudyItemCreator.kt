/*
 * Builds or reuses the row for one study bean by passing the current item, the
 * VideoStudyCenterDslItem class and an updater bound to that bean and the activity to
 * updateOrCreateItemByClass.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.refactor.ui.dlsitem.VideoStudyCenterDslItem

internal class VideoStudyItemCreator(
    private val activity: VideoCenterActivity
) : (DslAdapterItem?, Any?, Int) -> DslAdapterItem {
    override fun invoke(
        currentItem: DslAdapterItem?,
        bean: Any?,
        adapterPosition: Int
    ): DslAdapterItem {
        // The class argument fixes the item type, which the updater's cast relies on.
        return updateOrCreateItemByClass(
            VideoStudyCenterDslItem::class.java,
            currentItem,
            VideoStudyItemUpdater(bean, activity)
        )
    }
}
